/*
 * Drives the membership purchase screen. On startup it loads the first page of discounted goods,
 * the price tiers and an event banner. Once the tiers arrive, it fetches the user's membership
 * detail, which decides between open and renew wording and fills the gift and address rows. The
 * tier chosen in a three-column grid is the entry passed to the pay-order page, but only after the
 * agreement box is ticked. Event bus messages about a changed address or a newly opened membership
 * reload the detail, and each load-more gesture appends another page of goods.
 */
package com.solbedor.yunzhuang.ui.activities.selectmember;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.SPUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.gson.Gson;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.solbedor.yunzhuang.R;
import com.solbedor.yunzhuang.base.BaseImmersiveActivity;
import com.solbedor.yunzhuang.constants.UrlContants;
import com.solbedor.yunzhuang.http.HttpClient;
import com.solbedor.yunzhuang.model.BaseInfo;
import com.solbedor.yunzhuang.model.events.SelectMemberEvent;
import com.solbedor.yunzhuang.model.events.UpdateAddressEvent;
import com.solbedor.yunzhuang.model.response.MembeListInfoBody;
import com.solbedor.yunzhuang.model.response.MemberDetailInfoBody;
import com.solbedor.yunzhuang.model.response.PopupAdvertisementInfoBody;
import com.solbedor.yunzhuang.model.response.VipDiscountGoodsInfoBody;
import com.solbedor.yunzhuang.retrofit.RxObserver;
import com.solbedor.yunzhuang.ui.activities.selectmember.adapter.SelectMemberGoodAdapter;
import com.solbedor.yunzhuang.ui.activities.selectmember.adapter.SelectMemberSaleAdapter;
import com.solbedor.yunzhuang.util.ImageUtils;
import com.solbedor.yunzhuang.util.JsonUtils;
import com.solbedor.yunzhuang.util.JumpUtil;
import com.solbedor.yunzhuang.util.ParseUtils;
import com.solbedor.yunzhuang.util.StringUtils;
import com.solbedor.yunzhuang.widgets.decoration.GridSectionAverageGapItemDecoration;

import de.hdodenhof.circleimageview.CircleImageView;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 页面功能：选择会员
 */

public class SelectMemberActivity extends BaseImmersiveActivity {

    @BindView(R.id.textName)
    TextView textName;
    @BindView(R.id.textContinueProtocol)
    TextView textContinueProtocol;
    @BindView(R.id.imageGouXuan)
    ImageView imageGouXuan;
    @BindView(R.id.textSelectMemberType)
    TextView textSelectMemberType;
    @BindView(R.id.textSelectMemberType1)
    TextView textSelectMemberType1;
    @BindView(R.id.textGiftContent)
    TextView textGiftContent;
    @BindView(R.id.textGiftContent1)
    TextView textGiftContent1;
    @BindView(R.id.textAddress)
    TextView textAddress;
    @BindView(R.id.imageHead)
    CircleImageView imageHead;
    @BindView(R.id.textAutoRenew)
    TextView textAutoRenew;
    @BindView(R.id.imageCrown)
    ImageView imageCrown;
    @BindView(R.id.recyclerViewSale)
    RecyclerView recyclerViewSale;
    @BindView(R.id.recyclerViewBottom)
    RecyclerView recyclerViewBottom;
    @BindView(R.id.smartRefresh)
    SmartRefreshLayout smartRefresh;
    @BindView(R.id.textMemberProtocol)
    TextView textMemberProtocol;
    @BindView(R.id.imageEvent)
    ImageView imageEvent;
    @BindView(R.id.image3)
    ImageView image3;
    @BindView(R.id.textTime)
    TextView textTime;
    /**
     * 会员变优惠列表
     */
    private SelectMemberSaleAdapter saleAdapter;
    /**
     * 会员列表
     */
    private List<MembeListInfoBody> memberList = new ArrayList<>();
    /**
     * 精选好货
     */
    private SelectMemberGoodAdapter goodAdapter = new SelectMemberGoodAdapter();

    /**
     * 是否需要刷新
     */
    private boolean refreshOnResume = false;
    /**
     * 是否勾选会员选项
     */
    private boolean memberTypeSelected = false;
    /**
     * Holds the last detail response and stays null until the first detail request succeeds; the
     * click handlers, onResume and updateGiftInfo check it for null before use.
     */
    private MemberDetailInfoBody memberDetail;

    /**
     * Requests the banner shown in imageEvent. A response counts only when its code is 200 and it
     * carries picture data; the first parsed picture's path is then appended to the CDN prefix and
     * loaded over a placeholder. The banner becomes visible even when the parsed list is empty, is
     * hidden for any other response, and is left as it was on error.
     */
    private void loadPopupAdvertisement() {
        /**获取广告信息**/
        HttpClient.Builder.createJava()
                .queryPopupAdvertisement(SPUtils.getInstance().getString("token"),
                        JsonUtils.popupAdvertisementBody("5"))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<PopupAdvertisementInfoBody>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(PopupAdvertisementInfoBody value) {
                        if (value.getCode() == 200 && value.getData() != null && value.getData().getPicture() != null) {
                            List<PopupAdvertisementInfoBody.PictureInfo> pictures = ParseUtils.parseList(value.getData().getPicture(), PopupAdvertisementInfoBody.PictureInfo.class);
                            if (pictures != null && pictures.size() > 0) {
                                ImageUtils.loadImageWithPlaceholder(SelectMemberActivity.this, UrlContants.cdnUrlSecure + pictures.get(0).getPath(), imageEvent, R.mipmap.select_member_event_bg_3);
                            }
                            imageEvent.setVisibility(View.VISIBLE);
                        } else {
                            imageEvent.setVisibility(View.GONE);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {

                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    /**
     * Fetches the next goods page with request type 2001, which appends instead of replacing. The
     * load-more indicator closes after 1000 ms whatever the request's outcome, because the
     * response handler never touches the refresh layout.
     */
    private void loadMore() {
        // The counter is raised before the request, so the first load-more after loadData asks
        // with displayMode 2.
        displayMode++;
        /**加载精选好货**/
        loadGoods(displayMode, 2001);

        smartRefresh.finishLoadMore(1000);
    }

    /**
     * Resets paging to 1 and starts three independent requests; type 2000 makes the goods result
     * replace the grid. The detail request is chained inside the member list response, so it runs
     * only after tier data has arrived.
     */
    private void loadData() {
        displayMode = 1;

        /**加载精选好货**/
        loadGoods(displayMode, 2000);

        /**加载会员列表**/
        loadMemberList();

        /**获取广告信息**/
        loadPopupAdvertisement();
    }

    @Subscribe(priority = 1, threadMode = ThreadMode.MAIN)
    public void addressEvent(UpdateAddressEvent event) {
        // Reloads the detail so that the address label and gift text reflect the changed address;
        // false keeps the gift address page from opening here.
        loadMemberDetail(false);
    }

    @Subscribe(priority = 1, threadMode = ThreadMode.MAIN)
    public void memberEvent(SelectMemberEvent event) {
        // Only open events act. For those, refreshOnResume is armed and the detail reloads after
        // 2000 ms; the Handler posts to the main looper because this subscriber runs on the main
        // thread.
        if (event.isOpen()) {
            refreshOnResume = true;

            //延时两秒后开始刷新数据
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    loadMemberDetail(false);
                }
            }, 2000);
        }
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Registering here and unregistering in onDestroy keeps both subscribers active for the
        // whole life of the activity, including while it is in the background.
        EventBus.getDefault().register(this);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    @Override
    protected void onResume() {
        super.onResume();
        /**查看会员详情**/
        if (refreshOnResume && this.memberDetail != null && this.memberDetail.getStatus() == 0) {//返回刷新会员信息
            loadMemberDetail(false);
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_select_member;
    }

    @Override
    protected boolean isTouchInterceptable() {
        return false;
    }

    @Override
    protected boolean isFontScaleFixed() {
        return false;
    }

    @Override
    protected void initViews(Bundle savedInstanceState) {
        ButterKnife.bind(this);

        // The name and avatar come from stored preferences, not from the detail response, so they
        // appear before any request returns.
        textName.setText(SPUtils.getInstance().getString("nickname"));
        ImageUtils.loadImageByType(this, UrlContants.cdnUrlSecure + SPUtils.getInstance().getString("USER_HEADIMG"), imageHead, 2);

        saleAdapter = new SelectMemberSaleAdapter(R.layout.item_select_member_sale, memberList);
        // The starting tier index comes from the intent extra type and defaults to 0 when the
        // extra is absent.
        saleAdapter.setSelectedPosition(getIntent().getIntExtra("type", 0));

        recyclerViewSale.setHasFixedSize(true);
        recyclerViewSale.setLayoutManager(new GridLayoutManager(this, 3));
        recyclerViewSale.addItemDecoration(new GridSectionAverageGapItemDecoration(10.0F, 10.0F, 0.0F, 0.0F));
        recyclerViewSale.setAdapter(saleAdapter);
        saleAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // The whole grid is redrawn so the old highlight clears, then the gift text is
                // recomputed because its value comes from the selected tier.
                saleAdapter.setSelectedPosition(position);
                saleAdapter.notifyDataSetChanged();
                updateGiftInfo();
            }
        });

        smartRefresh.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                loadMore();
            }
        });

        recyclerViewBottom.setHasFixedSize(true);
        recyclerViewBottom.setLayoutManager(new GridLayoutManager(this, 2));
        recyclerViewBottom.setAdapter(goodAdapter);
        // Opens product details for the tapped item, passing its numeric id as a string.
        goodAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                //跳转商品详情
                JumpUtil.openProductDetails(SelectMemberActivity.this, String.valueOf(goodAdapter.getData().get(position).getId()));
            }
        });


        // Called last because the response handlers write into saleAdapter and goodAdapter, which
        // must exist by then.
        loadData();
    }

    /**
     * Status 0 means not yet opened: the header shows a white notice, both purchase buttons read
     * open now, and the crown is hidden. Any other status shows the period end time with the
     * expiry suffix, renew wording and the crown. Gift text is refreshed last because it reads the
     * same detail.
     */
    private void updateMemberView(MemberDetailInfoBody memberDetail) {

        if (memberDetail.getStatus() == 0) { //未开通
            textTime.setText("尚未开通精选会员");
            textTime.setTextColor(getResources().getColor(R.color.white));
            textSelectMemberType.setText("立即开通");
            textSelectMemberType1.setText("立即开通");

            imageCrown.setVisibility(View.GONE);
        } else {
            textTime.setText(memberDetail.getPeriodEndTime() + "到期");
            textTime.setTextColor(getResources().getColor(R.color.colorE2B987));
            textSelectMemberType.setText("立即续费");
            textSelectMemberType1.setText("立即续费");

            imageCrown.setVisibility(View.VISIBLE);
        }

        updateGiftInfo();
    }

    @OnClick({R.id.iv_back, R.id.textMore, R.id.textState, R.id.textContinueProtocol,
            R.id.textAutoRenew, R.id.textMemberProtocol, R.id.textSelectMemberType, R.id.textSelectMemberType1,
            R.id.imageEvent, R.id.image3, R.id.layoutBottom1, R.id.layoutAddAddress, R.id.textToMall})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            // The banner-style image and the more link share one target.
            case R.id.image3:
            case R.id.textMore:
                JumpUtil.openLifeAesthetics(this);
                break;
            case R.id.layoutAddAddress:
                // Without a detail, the address flow cannot choose a page, so the tap is ignored.
                if (memberDetail == null) {
                    return;
                }
                // updateGiftInfo returns true only when the account already has an address, so an
                // existing address opens the address list page and otherwise the add-address page
                // opens. As a side effect, the gift texts are redrawn.
                if (updateGiftInfo()) {//账户已存在地址
                    ActivityUtils.startActivity(SelectMemberAddressActivity.class);
                } else {
                    ActivityUtils.startActivity(SelectMemberAddAddressActivity.class);
                }

                break;
            case R.id.imageEvent://跳转会员活动页面
                Intent intent = new Intent(this, SelectMemberEventActivity.class);
                intent.putExtra("jumpType", 1);

                ActivityUtils.startActivity(intent);
                break;
            case R.id.textState: //跳转会员状态页面
                ActivityUtils.startActivity(SelectMemberStateActivity.class);
                break;
            case R.id.textToMall://返回商城首页
                // Opens the main activity with argument 3, then closes this screen so that back
                // does not return here.
                JumpUtil.openMainActivity(this, 3);
                finish();
                break;
            case R.id.layoutBottom1://选中或取消选中 已阅读并支持会员协议
                // Toggles the agreement check. Unchecked dims the two purchase buttons, one
                // through a different text color and the other through alpha 0.3; checked restores
                // them. The purchase case reads memberTypeSelected.
                if (memberTypeSelected) {
                    memberTypeSelected = false;
                    imageGouXuan.setImageResource(R.mipmap.icon_select_member_gouxuan_un);
                    textSelectMemberType.setTextColor(getResources().getColor(R.color.color4D7B4727));
                    textSelectMemberType1.setAlpha(.3f);
                } else {
                    memberTypeSelected = true;
                    imageGouXuan.setImageResource(R.mipmap.icon_select_member_gouxuan);
                    textSelectMemberType.setTextColor(getResources().getColor(R.color.color7B4727));
                    textSelectMemberType1.setAlpha(1f);
                }
                break;
            case R.id.textContinueProtocol:
                break;
            case R.id.textSelectMemberType://立即开通 or 立即续费
            case R.id.textSelectMemberType1://立即开通 or 立即续费
                // Purchase needs, in this order, the ticked agreement, a loaded detail and at
                // least one tier. A missing tier list or detail stops with a toast, while an
                // unticked box stops silently.
                if (!memberTypeSelected) return;
                if (memberDetail == null) {
                    ToastUtils.showShort("未获取到会员信息");
                    return;
                }
                if (saleAdapter.getData().size() == 0) {
                    ToastUtils.showShort("未获取到折扣信息");
                    return;
                }
                Intent intent1 = new Intent(this, SelectMemberPayOrderActivity.class);
                Bundle bundle = new Bundle();
                // The selected tier object travels as a Serializable extra under the key
                // membeListInfoBody, with its index taken from the adapter's selection.
                bundle.putSerializable("membeListInfoBody", (Serializable) saleAdapter.getData().get(saleAdapter.getSelectedPosition()));
                intent1.putExtras(bundle);
                ActivityUtils.startActivity(intent1);

                break;
            case R.id.textAutoRenew://管理自动续费
                ActivityUtils.startActivity(SelectMemberManageAutoRenewActivity.class);
                break;
            case R.id.textMemberProtocol://会员协议
                ActivityUtils.startActivity(SelectMemberProtocolActivity.class);
                break;
        }
    }

    /**
     * Fetches the tiers with an empty id in the body and replaces saleAdapter's data. Only then
     * does it load the detail with openGiftPage true, so the gift text can read the selected
     * tier's value; this is the one caller that may open the gift address page.
     */
    private void loadMemberList() {

        HttpClient.Builder.createJava()
                .queryVipFeeList(SPUtils.getInstance().getString("token"),
                        JsonUtils.memberIdBody(""))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<BaseInfo<List<MembeListInfoBody>>>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(BaseInfo<List<MembeListInfoBody>> value) {
                        saleAdapter.setNewData(value.getData());


                        /**查看会员详情**/
                        loadMemberDetail(true);
                    }

                    @Override
                    public void onError(Throwable e) {

                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    /**
     * 查看会员详情
     */
    private void loadMemberDetail(final boolean openGiftPage) {
        // Queries the detail for the stored user_id using the stored token. onSuccess receives a
        // plain Object, so the value is serialized back to JSON with Gson and parsed into
        // MemberDetailInfoBody.
        HttpClient.Builder.createJava()
                .queryVipDetail(SPUtils.getInstance().getString("token"),
                        JsonUtils.memberIdBody(SPUtils.getInstance().getString("user_id")))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new RxObserver(this, "", false) {
                    @Override
                    public void onSuccess(Object value, String msg) {
                        memberDetail = ParseUtils.parseObject(new Gson().toJson(value), MemberDetailInfoBody.class);

                        updateMemberView(memberDetail);

                        // Event and resume reloads pass false, so only the first load after the
                        // tier list can open this page, and only when the shipping status is 0.
                        if (openGiftPage && memberDetail.getVipGiftShippingStatus() == 0) { // vipGiftShippingStatus: 0 待填写收货地址
                            ActivityUtils.startActivity(SelectMemberAddressGiftActivity.class);
                        }
                    }
                });
    }

    /**
     * Rewrites the two gift lines and the address label from memberDetail and the selected tier,
     * and returns true only when existVipAddrStatus is 1. With no detail, nothing changes and
     * false is returned. With no address and an empty tier list, generic gift text is shown.
     * Otherwise the selected tier's open-gift value is formatted into the first line, so a value
     * that formats to 199 yields an offer of a gift worth 199 yuan.
     */
    private boolean updateGiftInfo() {
        if (memberDetail == null) {
            return false;
        }

        if (memberDetail.getExistVipAddrStatus() == 1) {//账户已存在地址
            textGiftContent.setText("不定期送好礼");
            textGiftContent1.setText("尽请期待");
            textAddress.setText("查看收货地址");
            return true;
        }

        //账户没有默认地址
        if (saleAdapter.getData().size() == 0) { //数据不存在
            textGiftContent.setText("限时抢购送大礼");
            textGiftContent1.setText("更有好礼不定期送");
            textAddress.setText("填写收货信息");
            return false;
        }

        String value = StringUtils.formatNumber(saleAdapter.getData().get(saleAdapter.getSelectedPosition()).getOpenGiftValue());
        textGiftContent.setText("限时抢购送价值" + value + "元大礼");
        textGiftContent1.setText("更有好礼不定期送");
        textAddress.setText("填写收货信息");
        return false;
    }


    /**
     * 加载底部商品列表
     */
    private void loadGoods(int displayMode, int requestType) {
        // Requests one goods page, passing 10 and the page counter to the page body builder. Type
        // 2001 appends the records and type 2000 replaces them, and any other type is ignored. A
        // null body or empty records leaves the grid as it was, so a fresh load that returns
        // nothing keeps the old items.
        HttpClient.Builder.createJava()
                .queryVipDiscountGoods(SPUtils.getInstance().getString("token"), JsonUtils.newListPageBody(
                        String.valueOf(10), String.valueOf(displayMode)))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<BaseInfo<VipDiscountGoodsInfoBody>>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(BaseInfo<VipDiscountGoodsInfoBody> value) {
                        VipDiscountGoodsInfoBody queryGoodsInfoBody = value.getData();

                        if (requestType == 2001) {
                            if (queryGoodsInfoBody != null && queryGoodsInfoBody.records.size() > 0) {
                                goodAdapter.addData(queryGoodsInfoBody.records);
                            }
                        } else if (requestType == 2000) {
                            if (queryGoodsInfoBody != null && queryGoodsInfoBody.records.size() > 0) {
                                goodAdapter.setNewData(queryGoodsInfoBody.records);
                            }
                        }
                    }

                    @Override
                    public void onError(Throwable e) {

                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }
}

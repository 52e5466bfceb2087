/*
 * Shows one tab of goods search results in a two-column grid, limited to one kind of seller chosen
 * by type. loadData builds the list and its placeholder rows, then asks for page 1.
 * Pull-to-refresh, load-more and each SearchMainContentEvent also call loadGoods, which sends the
 * keyword, page and seller filter. On the main thread it then replaces or appends rows, or passes
 * failures to onLoadFailed. All these paths share pageNumber, searchContent and skeletonScreen,
 * and the reply handlers rely on the adapter and listeners that initList sets up.
 */
package com.solbedor.yunzhuang.ui.fragment.search;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.GridLayoutManager;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.blankj.utilcode.util.SPUtils;
import com.ethanhua.skeleton.SkeletonScreen;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.solbedor.yunzhuang.R;
import com.solbedor.yunzhuang.adapter.MallHomeGoodsAdapter;
import com.solbedor.yunzhuang.api.Filter;
import com.solbedor.yunzhuang.base.NewBaseFragment;
import com.solbedor.yunzhuang.http.HttpClient;
import com.solbedor.yunzhuang.model.BaseInfo;
import com.solbedor.yunzhuang.model.events.SearchMainContentEvent;
import com.solbedor.yunzhuang.model.response.MallHomeGoodsListInfoBody;
import com.solbedor.yunzhuang.type.SellerType;
import com.solbedor.yunzhuang.util.JsonUtils;
import com.solbedor.yunzhuang.util.SkeletonUtils;
import com.solbedor.yunzhuang.widgets.recyclerview.CustomRecyclerView;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * @director 搜索界面商品列表界面
 */
public class SearchMallGoodsTypeFragment extends NewBaseFragment {



    /**
     * Picks the seller filter in loadGoods: 0 all, 1 platform, 2 enterprise, 3 personal; onCreate
     * restores it from the arguments.
     */
    private int type;
    /**
     * Keyword sent with every request; each search event replaces it, so later refresh and
     * load-more pages use the new word.
     */
    private String searchContent;
    /**
     * Recomputed from type at each loadGoods; it stays null for type 0.
     */
    private String sellerType;

    @BindView(R.id.recyclerView)
    CustomRecyclerView recyclerView;

    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    /**
     * Holds only the records of the latest successful reply, not the whole list shown.
     */
    private List<MallHomeGoodsListInfoBody.RecordsBean> goodsRecords=new ArrayList<>();

    /**
     * Stays null until initList runs; searchEvent checks it to tell whether this tab's list exists
     * yet.
     */
    private MallHomeGoodsAdapter goodsAdapter;
    /**
     * Set when the view is bound; onDestroyView uses it to clear the bound views.
     */
    private Unbinder unbinder;
    @Override
    public View createContentView(LayoutInflater inflater, ViewGroup container) {
        View view = inflater.inflate(R.layout.fragment_search_mall_goods_type, container, false);
        // Binding here fills recyclerView and refreshLayout, which initList needs before any
        // request is made.
        unbinder = ButterKnife.bind(this,view);

        return view;
    }

    /**
     * Non-null only while the placeholder rows show; it is reset to null after hiding so they are
     * never hidden twice.
     */
    SkeletonScreen skeletonScreen = null;

    public SearchMallGoodsTypeFragment() {}

    /**
     * Both values are also kept in the arguments, from which an instance the framework recreates
     * through the empty constructor reads them back.
     */
    @SuppressLint("ValidFragment")
    public SearchMallGoodsTypeFragment(int type, String searchContent) {
        this.type = type;
        this.searchContent = searchContent;
        Bundle args = new Bundle();
        args.putInt("type", type);
        args.putString("searchContent", searchContent);
        setArguments(args);
        Log.e("dev>>> searchContents",searchContent);
    }

    @Override
    protected void loadData() {

        initList();
        // Restarts numbering so the first request of a freshly built list is page 1.
        pageNumber=1;
        loadGoods(pageNumber,requestCodeLow,searchContent);


    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Arguments are null for an instance made with the empty constructor and never given any;
        // type then stays 0, meaning all sellers.
        if (getArguments() != null) {
            type = getArguments().getInt("type");
            searchContent = getArguments().getString("searchContent");
        }
        // Registered from onCreate to onDestroy, which outlasts the view, so events can arrive
        // while no view or list exists.
        EventBus.getDefault().register(this);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    /**
     * 搜索详情在此更新
     */
    @Subscribe(priority = 1, threadMode = ThreadMode.MAIN)
    public void searchEvent(SearchMainContentEvent event) {
        Log.e("dev>>> searchContent", "" + searchContent);
        searchContent = event.getSearchContent();
        // A tab not shown yet has no list: loadData searches the kept keyword when it is shown.
        if (goodsAdapter == null) {
            return;
        }
        // Clearing the no-more-data state lets load-more work again after an earlier keyword ran
        // out of pages.
        pageNumber=1;
        if (refreshLayout != null) {
            refreshLayout.setNoMoreData(false);
        }
        loadGoods(pageNumber,requestCodeLow,searchContent);

    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Unbinding sets the bound views to null, which is why searchEvent checks refreshLayout
        // for null.
        unbinder.unbind();
    }

    private void initList() {
        refreshLayout.setOnRefreshListener(refreshLayout1 -> {
            pageNumber = 1;
            loadGoods(pageNumber, requestCodeLow, searchContent);
            // Closes the header after 500 ms whether or not the reply has arrived.
            refreshLayout.finishRefresh(500);
        });

        refreshLayout.setOnLoadMoreListener(refreshLayout12 -> {
            // From page 3 the counter moves to 4 and page 4 is requested for appending;
            // onLoadFailed gives the number back if that fails.
            pageNumber++;
            loadGoods(pageNumber, requestCodeHigh, searchContent);
            refreshLayout.finishLoadMore(500);
        });
        GridLayoutManager manager = new GridLayoutManager(getContext(), 2);
        recyclerView.setLayoutManager(manager);
        goodsAdapter = new MallHomeGoodsAdapter(R.layout.mall_home_goods_item_layout, null, Filter.GOODS_RECOMMENDATION);
        // The placeholder stays until the first response with code 200, or a failed first page,
        // hides it.
        skeletonScreen = SkeletonUtils.showSkeletonForQuickAdapter(recyclerView.recyclerView, goodsAdapter, R.layout.mall_home_goods_item_skeleton);
    }


    /**
     * requestCode 2000 replaces the list or shows the empty view, and 2001 appends or ends
     * load-more. Any other reply or a failed request goes to onLoadFailed.
     */
    private void loadGoods(int page,int requestCode, String keyword) {

        // For example, type 2 sends the ENTERPRISE_SHOP code as a string; a type outside 0 to 3
        // keeps the previous value, which starts as null.
        switch (type) {
            case 0: //全部
                sellerType=null;
                break;
            case 1: //平台
                sellerType=""+SellerType.PLATFORM_SELF_SUPPORT.getCode();
                break;
            case 2://企业
                sellerType=""+SellerType.ENTERPRISE_SHOP.getCode();
                break;
            case 3://个体
                sellerType= ""+SellerType.PERSONAL.getCode();
                break;
            default:
                break;
        }

        String token = SPUtils.getInstance().getString("token");
        // Each request asks for 10 items on the given page, sent as strings.
        HttpClient.Builder.createJava().searchGoods(token, JsonUtils.mallKeywordShopTypeBody(String.valueOf(page), "10", keyword, sellerType))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<BaseInfo<MallHomeGoodsListInfoBody>>() {

                    @Override
                    public void onSubscribe(Disposable d) {
                        addDisposable(d);
                    }

                    @Override
                    public void onNext(BaseInfo<MallHomeGoodsListInfoBody> mallHomeGoodsListInfoResponseBase) {

                        // Only code 200 counts as success; any other code shows the data-lost
                        // image through onLoadFailed.
                        if (mallHomeGoodsListInfoResponseBase.getCode() == 200) {
                            if (skeletonScreen != null) {
                                SkeletonUtils.hideSkeleton(skeletonScreen);
                                skeletonScreen = null;
                            }
                            goodsRecords = mallHomeGoodsListInfoResponseBase.getData().getRecords();


                            switch (requestCode) {
                                case requestCodeLow:

                                    // A non-empty page replaces the whole list, so a new keyword's
                                    // goods never mix with the old ones; an empty or null page
                                    // shows the no-results view instead.
                                    if (goodsRecords != null && (goodsRecords.size() > 0)&&!("[]".equals(goodsRecords))) {
                                        goodsAdapter.setNewData(goodsRecords);
                                        recyclerView.showContentView();
                                    }else {
                                        recyclerView.setEmptyView(R.mipmap.img_nosearch, "没找到相关商品，换个词试试！");
                                        recyclerView.showEmptyView();
                                    }

                                    break;
                                case requestCodeHigh:

                                    // An empty page puts the footer into the no-more-data state,
                                    // which stays until searchEvent clears it.
                                    if (goodsRecords != null && (goodsRecords.size() > 0)) {
                                        goodsAdapter.addData(goodsRecords);
                                        refreshLayout.finishLoadMore();
                                    } else

                                        refreshLayout.finishLoadMoreWithNoMoreData();

                                    break;
                            }
                        } else {
                            onLoadFailed(page, requestCode, R.mipmap.shujudiushipic, "哎呀，数据丢失了！");
                        }


                    }

                    @Override
                    public void onError(Throwable e) {
                        // A network failure uses a different image and text from a bad reply code,
                        // but it is handled the same way.
                        onLoadFailed(page, requestCode, R.mipmap.wuwanglpic, "哎呀，网络丢失了！");
                    }

                    @Override
                    public void onComplete() {

                    }
                });

    }

    /**
     * A failed load-more gives its page back (its footer ends on the listener's timer); a failed
     * first page ends the placeholder rows and shows the error view.
     */
    private void onLoadFailed(int page, int requestCode, int imageRes, String text) {
        // Say load-more moved the counter from 3 to 4 and page 4 failed: it goes back to 3. If a
        // refresh set it to 1 in the meantime, 1 differs from 4 and it stays 1.
        if (requestCode == requestCodeHigh) {
            if (pageNumber == page) pageNumber--;
        } else {
            if (skeletonScreen != null) {
                SkeletonUtils.hideSkeleton(skeletonScreen);
                skeletonScreen = null;
            }
            // On a failed first page the error view takes the place of the list.
            recyclerView.setErrorView(R.layout.view_onerror_layout, imageRes, text);
            recyclerView.showErrorView();
        }
    }
}

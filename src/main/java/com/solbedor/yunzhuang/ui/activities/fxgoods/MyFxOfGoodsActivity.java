/*
 * Screen listing the goods the user's shop distributes, with a count header, a shop filter popup,
 * pull-to-refresh, paged load-more and cancel-distribution. initData binds views, wires listeners,
 * then fires three requests: the total count, the first page of shops for the popup, and page 1 of
 * goods for all shops. The chosen shop id lives in selectedShopId and is reused by every refresh
 * and load-more, with 0 meaning all shops and sent as an empty string. Cancel events arrive
 * through EventBus, are confirmed in a dialog and, on success, remove the row and decrement
 * totalItemCount.
 */
package com.solbedor.yunzhuang.ui.activities.fxgoods;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.blankj.utilcode.util.SPUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.coorchice.library.SuperTextView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.solbedor.yunzhuang.R;
import com.solbedor.yunzhuang.base.BaseNormalTitleActivity;
import com.solbedor.yunzhuang.http.HttpClient;
import com.solbedor.yunzhuang.itemevent.ItemFxOfGoodsEntityModel;
import com.solbedor.yunzhuang.model.BaseInfo;
import com.solbedor.yunzhuang.model.fxmodel.response.QueryRespondentEntityModel;
import com.solbedor.yunzhuang.model.response.MallHomeGoodsListInfoBody;
import com.solbedor.yunzhuang.retrofit.RxObserver;
import com.solbedor.yunzhuang.ui.MainApplication;
import com.solbedor.yunzhuang.util.JsonUtils;
import com.solbedor.yunzhuang.widgets.recyclerview.CustomRecyclerView;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.Objects;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/*
 * 我的分销商品界面
 */
public class MyFxOfGoodsActivity extends BaseNormalTitleActivity {

       /**
        * Anchor for positioning the shop popup just below it.
        */
       @BindView(R.id.mView)
       View mView;
       /**
        * Shows the chosen shop name; its trimmed text is what the popup adapter highlights.
        */
       @BindView(R.id.mStvOpen)
       SuperTextView mStvOpen;

       @BindView(R.id.mRecyclerViewNearby)
       CustomRecyclerView mRecyclerViewNearby;

       @BindView(R.id.refreshLayout)
       SmartRefreshLayout refreshLayout;

       @BindView(R.id.mLinBaseHead)
       LinearLayout mLinBaseHead;
       @BindView(R.id.mStvTotalItems)
       SuperTextView mStvTotalItems;

       /**
        * Holds the goods rows; created empty in initRecyclerView and filled by loadGoods.
        */
       private MyFxOfGoodsAdapter goodsAdapter;
       private AllFlPopAdapter shopPopAdapter;
       private PopupWindow shopPopupWindow;
       /**
        * Mirrors the header count so deletions can decrement it locally without refetching.
        */
       private int totalItemCount;
       /**
        * 0 means no shop filter; it is the id of the 全部 entry added by loadShops and is sent as an
        * empty string.
        */
       private int selectedShopId;

       /**
        * Needs the bound views and mStvOpen already set to 全部, and must create shopPopAdapter
        * before loadShops or showPopWindow use it.
        */
       private void initListeners() {
              refreshLayout.setOnRefreshListener(refreshLayout -> {
                     // Reuses the current filter; for example selectedShopId 37 sends "37", while
                     // 0 sends an empty string for all shops.
                     refreshGoods(selectedShopId == 0 ? "" : ("" + selectedShopId));
              });
              refreshLayout.setOnLoadMoreListener(refreshLayout -> {
                     loadMoreGoods(selectedShopId == 0 ? "" : ("" + selectedShopId));
              });
              shopPopAdapter = new AllFlPopAdapter(R.layout.item_all_categories, null);
              // Seeds the highlight with the label text, which is 全部 on first entry.
              shopPopAdapter.setSelectedShopName(mStvOpen.getText().toString().trim());
              shopPopAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
                     @Override
                     public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                            try {
                                   // Stored so later pull-to-refresh and load-more keep using this
                                   // shop.
                                   selectedShopId = Objects.requireNonNull(shopPopAdapter.getItem(position)).shopId;
                                   mStvOpen.setText(Objects.requireNonNull(shopPopAdapter.getItem(position)).shopName);
                                   // Picking a shop restarts from page 1 in replace mode; picking
                                   // 全部 (id 0) clears the filter.
                                   refreshGoods(Objects.requireNonNull(shopPopAdapter.getItem(position)).shopId == 0 ? "" :
                                           ("" + Objects.requireNonNull(shopPopAdapter.getItem(position)).shopId));
                                   // shopPopupWindow is set at this point because a row can only
                                   // be clicked while the popup built by showPopWindow is shown.
                                   shopPopupWindow.dismiss();
                                   // The new name is applied when rows are next bound, which
                                   // happens when showPopWindow attaches the adapter to a fresh
                                   // list.
                                   shopPopAdapter.setSelectedShopName(mStvOpen.getText().toString().trim());
                            } catch (Exception e){
                                   e.printStackTrace();
                            }

                     }
              });
       }

       /**
        * The loading view stays until the first goods response swaps in rows, the empty view or an
        * error view.
        */
       private void initRecyclerView() {
              goodsAdapter = new MyFxOfGoodsAdapter(R.layout.item_my_fx_of_goods, null);
              mRecyclerViewNearby.setLayoutManager(new LinearLayoutManager(this));
              mRecyclerViewNearby.addDivider(MainApplication.getVerticalDivider(R.drawable.inset_recyclerview_div));
              mRecyclerViewNearby.setAdapter(goodsAdapter);
              mRecyclerViewNearby.showLoadingView();
       }

       /**
        * Fetches how many goods the user_shop_id distributes; on a non-200 code or an error the
        * header text and totalItemCount are left as they were.
        */
       private void loadTotalItemCount() {
              HttpClient.Builder.createRelease()
                      .queryGoodsCountByShopId(SPUtils.getInstance().getString("token"),
                              JsonUtils.fxApplyShopBody(SPUtils.getInstance().getString("user_shop_id")))
                      .subscribeOn(Schedulers.io())
                      .observeOn(AndroidSchedulers.mainThread())
                      .subscribe(new Observer<BaseInfo<Integer>>() {
                             @Override
                             public void onSubscribe(Disposable d) {
                                    addDisposable(d);
                             }

                             @SuppressLint("SetTextI18n")
                             @Override
                             public void onNext(BaseInfo<Integer> mallHomeGoodsListInfoBody) {
                                    if (mallHomeGoodsListInfoBody.getCode() == 200) {
                                           // Kept in the field so deleteGoods can count down from
                                           // it.
                                           totalItemCount = mallHomeGoodsListInfoBody.getData();
                                           mStvTotalItems.setText("经销商品 " + mallHomeGoodsListInfoBody.getData());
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
        * Requests one page of ten shops; initData is the only caller and asks for page 1.
        */
       private void loadShops(int currentPage) {
              HttpClient.Builder.createRelease()
                      .queryDistributionShopList(SPUtils.getInstance().getString("token"),
                              JsonUtils.fxApplyDistributionPageBody(currentPage,
                                      SPUtils.getInstance().getString("user_shop_id"), 10))
                      .subscribeOn(Schedulers.io())
                      .observeOn(AndroidSchedulers.mainThread())
                      .subscribe(new Observer<BaseInfo<QueryRespondentEntityModel>>() {
                             @Override
                             public void onSubscribe(Disposable d) {
                                    addDisposable(d);
                             }

                             @SuppressLint("SetTextI18n")
                             @Override
                             public void onNext(BaseInfo<QueryRespondentEntityModel> qrem) {
                                    if (qrem.getCode() == 200) {
                                           // Each successful response adds a 全部 row with shopId 0
                                           // before the page's records, giving the popup a way to
                                           // clear the filter.
                                           shopPopAdapter.addData(new QueryRespondentEntityModel.RecordsBean(0, "全部"));
                                           shopPopAdapter.addData(qrem.getData().records);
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

       private void loadMoreGoods(String shopId) {
              // pageNum is advanced before the request; onError and non-200 codes step it back, an
              // empty page does not.
              pageNum = (pageNum + 1);
              // 2001 tells loadGoods to append and to roll pageNum back on failure.
              loadGoods(pageNum, 2001, shopId);
       }

       private void refreshGoods(String shopId) {
              // Refresh always restarts at page 1; 2000 tells loadGoods to replace the list.
              pageNum = 1;
              loadGoods(pageNum, 2000, shopId);
              // Ends the refresh animation after 500 ms, without waiting for the response.
              refreshLayout.finishRefresh(500);
       }

       /**
        * Requests ten goods per page for the user's shop, filtered by shopId when it is not empty.
        * requestType 2000 replaces the list or shows the empty view; 2001 appends or marks no more
        * data.
        */
       private void loadGoods(int page, int requestType, String shopId) {
              HttpClient.Builder.createRelease()
                      .queryDistributionGoods(SPUtils.getInstance().getString("token"),
                              JsonUtils.createGoodsShopSupplyBody(SPUtils.getInstance().getString("user_shop_id"), shopId,
                                      String.valueOf(page), "10"))
                      .subscribeOn(Schedulers.io())
                      .observeOn(AndroidSchedulers.mainThread())
                      .subscribe(
                              new Observer<BaseInfo<MallHomeGoodsListInfoBody>>() {
                                   @Override
                                   public void onSubscribe(Disposable d) {
                                          addDisposable(d);
                                   }

                                   @Override
                                   public void onNext(BaseInfo<MallHomeGoodsListInfoBody> baseInfo) {
                                          if (baseInfo.getCode() == 200) {
                                                 switch (requestType) {
                                                        case 2000:
                                                               // An empty first page shows the placeholder view;
                                                               // setNewData is not called, so the adapter's
                                                               // previous data is left as is.
                                                               if (baseInfo.getData().getRecords().size() == 0) {
                                                                      mRecyclerViewNearby.setEmptyView(R.layout.comment_view_seat_layout,
                                                                              R.mipmap.zanwushujupic,
                                                                              "哎呀，商品暂无数据！");
                                                                      mRecyclerViewNearby.showEmptyView();
                                                               } else {
                                                                      // Replaces all rows with the records of page 1.
                                                                      goodsAdapter.setNewData(baseInfo.getData().getRecords());
                                                               }
                                                               break;
                                                        case 2001:
                                                               // A non-empty page is appended and the footer reset;
                                                               // a null or empty page tells the layout there is no
                                                               // more data, with pageNum left at that empty page.
                                                               if (baseInfo.getData().getRecords() != null &&
                                                                       baseInfo.getData().getRecords().size() > 0) {
                                                                      goodsAdapter.addData(baseInfo.getData().getRecords());
                                                                      refreshLayout.finishLoadMore();
                                                               } else {
                                                                      refreshLayout.finishLoadMoreWithNoMoreData();
                                                               }
                                                               break;
                                                 }
                                          } else {
                                                 // Any code other than 200 shows the data-lost view
                                                 // on refresh; a failed load more keeps the rows.
                                                 if (requestType == 2001) {
                                                        // Stepping back lets the next load-more ask for the
                                                        // same page again: pageNum 3 fails, drops to 2, and
                                                        // the retry requests 3.
                                                        pageNum = pageNum - 1;
                                                        refreshLayout.finishLoadMore();
                                                        return;
                                                 }
                                                 // A failed refresh shows the data-lost view,
                                                 // distinct from the network-lost view used in
                                                 // onError.
                                                 mRecyclerViewNearby.setErrorView(R.layout.view_onerror_layout, R.mipmap.shujudiushipic, "哎呀，数据丢失了！");
                                                 mRecyclerViewNearby.showErrorView();
                                          }
                                   }

                                   @Override
                                   public void onError(Throwable e) {
                                          // Transport failures get the same rollback as a non-200
                                          // load-more.
                                          if (requestType == 2001) {
                                                 pageNum = pageNum - 1;
                                                 refreshLayout.finishLoadMore();
                                                 return;
                                          }
                                          mRecyclerViewNearby.setErrorView(R.layout.view_onerror_layout, R.mipmap.wuwanglpic, "哎呀，网络丢失了！");
                                          mRecyclerViewNearby.showErrorView();
                                   }

                                   @Override
                                   public void onComplete() {

                                   }
                           });
       }

       /**
        * Cancels distribution of one goods entry for the user's shop, identified by fxOfGoodsId.
        * On success the row at itemEntity.position is removed, so that position must still match
        * the adapter index when the response arrives.
        */
       private void deleteGoods(ItemFxOfGoodsEntityModel itemEntity) {
              HttpClient.Builder.createRelease()
                      .cancelDistribution(SPUtils.getInstance().getString("token"), JsonUtils.mallShopIdOnlyBody
                              (SPUtils.getInstance().getString("user_shop_id"), (itemEntity.fxOfGoodsId)))
                      .subscribeOn(Schedulers.io())
                      .observeOn(AndroidSchedulers.mainThread())
                      .subscribe(new RxObserver(this, "", true) {
                             @Override
                             public void onSuccess(Object o, String msg) {
                                    try {
                                           // After the removal, notifyItemChanged targets the same
                                           // index, which now holds the following row if there is
                                           // one.
                                           goodsAdapter.remove(itemEntity.position);
                                           goodsAdapter.notifyItemChanged(itemEntity.position);
                                           // Keeps the count from going below 0, for example when
                                           // the total request failed and totalItemCount is still
                                           // 0.
                                           if (totalItemCount > 0) {
                                                  totalItemCount--;
                                           }
                                           mStvTotalItems.setText("经销商品 " + totalItemCount);
                                    } catch (Exception e){
                                           e.printStackTrace();
                                    }

                             }
                     });
       }

       /**
        * Receives item cancel events on the main thread with priority 1, only while registered
        * between onCreate and onDestroy. Nothing is deleted until the user confirms; the negative
        * button just closes the dialog.
        */
       @Subscribe(priority = 1, threadMode = ThreadMode.MAIN)
       public void dyUpdateHomeData(ItemFxOfGoodsEntityModel itemEntity){
              new AlertDialog.Builder(this).setTitle("是否取消分销？")
                      .setMessage("取消分销后，您将不能再分销该商品，分销商品列表也会将该商品删除。")
                      .setPositiveButton("确定", new DialogInterface.OnClickListener() {
                                    @Override
                                    public void onClick(DialogInterface dialog, int which) {
                                           deleteGoods(itemEntity);
                                    }
                             }).setNegativeButton("取消", new DialogInterface.OnClickListener() {
                                    @Override
                                    public void onClick(DialogInterface dialog, int which) {

                                    }
                             })
                             .create().show();
       }

       @Override
       protected void onCreate(@Nullable Bundle savedInstanceState) {
              super.onCreate(savedInstanceState);
              // Registration must pair with the unregister in onDestroy, or the bus keeps a
              // reference to a destroyed activity.
              EventBus.getDefault().register(this);
       }

       @Override
       protected void onDestroy() {
              super.onDestroy();
              EventBus.getDefault().unregister(this);
       }

       /**
        * Builds a new PopupWindow on each call and stores it in shopPopupWindow, reusing the
        * single shopPopAdapter so the loaded shops and the selection carry over. mRelative is
        * passed as the initial content view and then replaced by the inflated layout.
        */
       public void showPopWindow(View mRelative) {
              //通过LayoutInflater加载器得到pop_all_products布局界面
              LayoutInflater inflater = (LayoutInflater) this.getSystemService(Context.
                      LAYOUT_INFLATER_SERVICE);
              View view = inflater.inflate(R.layout.pop_all_products, null);
              //创建PopupWindow对象，指定宽度和高度
              shopPopupWindow = new PopupWindow(mRelative, ViewGroup.LayoutParams.MATCH_PARENT,
                      ViewGroup.LayoutParams.WRAP_CONTENT);
              //设置popupwindow里的界面
              shopPopupWindow.setContentView(view);
              //设置popupwindow可获取焦点
              shopPopupWindow.setFocusable(true);
              // A transparent background, so only the inflated layout is visible.
              shopPopupWindow.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
              // Below Android N the popup drops down from mView; on N and later it is placed at an
              // explicit screen y equal to mView's bottom, e.g. top 300 px plus height 48 px gives
              // y 348.
              if (Build.VERSION.SDK_INT < Build.VERSION_CODES.N) {
                     shopPopupWindow.showAsDropDown(mView);
              } else {
                     int[] a = new int[2];
                     mView.getLocationOnScreen(a);
                     shopPopupWindow.showAtLocation(mView, Gravity.NO_GRAVITY, 0, a[1] + mView.getHeight());
              }

              //给popupWindow元素添加点击事件
              ImageView mImgPopDim = view.findViewById(R.id.mImgPopDim);
              RecyclerView mRecyclerViewPop = view.findViewById(R.id.mRecyclerViewPop);
              mRecyclerViewPop.setLayoutManager(new LinearLayoutManager(this));
              mRecyclerViewPop.addItemDecoration(MainApplication.getVerticalDivider(R.drawable.inset_recyclerview_div));
              // Attaching the shared adapter to a new list rebinds all rows, which applies the
              // latest selected shop name.
              mRecyclerViewPop.setAdapter(shopPopAdapter);
              mImgPopDim.setOnClickListener(new View.OnClickListener() {
                     @Override
                     public void onClick(View v) {
                            shopPopupWindow.dismiss();
                     }
              });

              shopPopupWindow.isShowing();
              //监听是否消失
              shopPopupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
                     @Override
                     public void onDismiss() {
                     }
              });
       }

       @Override
       protected int getContentLayoutId() {
              return R.layout.activity_my_fx_of_goods;
       }

       /**
        * Order matters: views are bound before use, 全部 is set before initListeners reads it, and
        * both adapters exist before loadShops and refreshGoods fill them.
        */
       @Override
       protected void initData(Bundle savedInstanceState) {
              setTitleText("分销商品");
              ButterKnife.bind(this);
              mStvOpen.setText("全部");
              initListeners();
              initRecyclerView();
              loadTotalItemCount();
              loadShops(1);
              refreshGoods("");

              // The popup receives mLinBaseHead as its initial content view, but is positioned
              // relative to mView.
              mStvOpen.setOnClickListener(new View.OnClickListener() {
                     @Override
                     public void onClick(View view) {
                            showPopWindow(mLinBaseHead);
                     }
              });
       }

}

/*
 * Shows the first level of goods categories in a list under a fixed header view, and closes itself
 * when a GoodsCategoryEvent is posted. initData binds the views, sets the title and builds the
 * adapter. It then asks the server for the categories under parent id "0", sending the stored
 * token. On the main thread, a reply with code 200 replaces the adapter's data. An error shows a
 * toast. The activity is registered on the default EventBus from onCreate to onDestroy, so
 * handleMessage only runs while the screen exists.
 */
package com.solbedor.yunzhuang.ui.activities.mall;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.blankj.utilcode.util.SPUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.solbedor.yunzhuang.R;
import com.solbedor.yunzhuang.adapter.StoreCategorySelectAdapter;
import com.solbedor.yunzhuang.base.BaseNormalTitleActivity;
import com.solbedor.yunzhuang.http.HttpClient;
import com.solbedor.yunzhuang.model.BaseInfo;
import com.solbedor.yunzhuang.model.events.GoodsCategoryEvent;
import com.solbedor.yunzhuang.model.response.GoodsCategoryListInfoBody;
import com.solbedor.yunzhuang.util.JsonUtils;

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
 * 功能：商品分类：选择类目 I
 */
public class StoreCategorySelectActivity extends BaseNormalTitleActivity {

    /**
     * Filled in when ButterKnife.bind runs in initData, and set back to null by the binding's
     * unbind.
     */
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;

    /**
     * Created in setupRecyclerView with no items. It must exist before the category response
     * arrives, because onNext writes into it.
     */
    private StoreCategorySelectAdapter adapter;

    /**
     * Replaced as a whole by the server's list on each successful response, never appended to.
     */
    private List<GoodsCategoryListInfoBody> categoryList = new ArrayList<>();

    @Override
    protected int getContentLayoutId() {
        return R.layout.activity_store_category_select;
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        // Binding comes first because setupRecyclerView uses recyclerView right away.
        ButterKnife.bind(this);

        setTitleBold("选择类目", true);

        setupRecyclerView();

        // Runs after setupRecyclerView, so adapter is already set when onNext uses it.
        loadCategories();
    }

    private void setupRecyclerView() {
        recyclerView.setLayoutManager(new LinearLayoutManager(this));

        // Starts with null data. Rows only appear once setNewData is called with the server's
        // list.
        adapter = new StoreCategorySelectAdapter(R.layout.store_category_select_item_layout,null);
        // Inflating with the RecyclerView's parent and attachToRoot false gives the header layout
        // params without adding it to that parent. The adapter then places it above the category
        // rows.
        View topView = getLayoutInflater().inflate(R.layout.store_category_select_top_view, (ViewGroup) recyclerView.getParent(), false);
        adapter.addHeaderView(topView);
        recyclerView.setAdapter(adapter);
    }

    private void loadCategories() {
        // The request runs on the IO scheduler and delivers its result on the main thread, where
        // the adapter may be changed. This screen always sends parent id "0", while the
        // second-level screen sends the id it was started with.
        HttpClient.Builder.createJava()
                .queryGoodsCategories(SPUtils.getInstance().getString("token"), JsonUtils.mallParentIdBody("0"))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<BaseInfo<List<GoodsCategoryListInfoBody>>>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(BaseInfo<List<GoodsCategoryListInfoBody>> info) {
                        // Only code 200 updates the list. Any other code leaves the current rows
                        // as they are and shows no message.
                        if (info.getCode() == 200) {
                            categoryList = info.getData();
                            adapter.setNewData(categoryList);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        // A network or parsing failure shows a short "加载失败" toast and leaves the
                        // list unchanged.
                        ToastUtils.showShort("加载失败");
                    }

                    @Override
                    public void onComplete() {

                    }
                });

    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Registration happens after super.onCreate and pairs with the unregister call in
        // onDestroy.
        EventBus.getDefault().register(this);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // After unregistering, the bus no longer holds this activity or delivers
        // GoodsCategoryEvent to it once it is destroyed.
        EventBus.getDefault().unregister(this);
    }

    /**
     * Priority 1 puts this handler ahead of lower-priority subscribers of the same thread mode.
     * MAIN makes finish run on the UI thread.
     */
    @Subscribe(
            priority = 1,
            threadMode = ThreadMode.MAIN
    )
    public void handleMessage(GoodsCategoryEvent event) {
        // Any GoodsCategoryEvent closes this screen, whatever the event carries.
        finish();
    }
}

/*
 * Shows four vlog zones, each in its own two-column grid, under one shared pull-to-refresh. A
 * refresh resets the inherited currentState counter to 1 and sends one request per zone, numbered
 * 1 to 4, all running at once on the io scheduler. Each response is applied on the main thread and
 * routed by its zone number to one of four adapters, so the order in which responses arrive does
 * not matter. Only refresh is wired; there is no load-more.
 */
package com.solbedor.yunzhuang.ui.fragment.home;

import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.blankj.utilcode.util.SPUtils;
import com.coorchice.library.SuperTextView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.solbedor.yunzhuang.R;
import com.solbedor.yunzhuang.adapter.HomeVlogOriginalAdapter;
import com.solbedor.yunzhuang.api.Filter;
import com.solbedor.yunzhuang.base.BaseFragment;
import com.solbedor.yunzhuang.http.HttpClient;
import com.solbedor.yunzhuang.model.BaseInfo;
import com.solbedor.yunzhuang.model.response.VLogSearchInfoBody;
import com.solbedor.yunzhuang.util.JsonUtils;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

/**
 * 　　<p/>
 * VLOG特色板板块
 * <p/>
 * 　　
 */
public class HomeVlogSpecialAreaFragment extends BaseFragment {
    @BindView(R.id.rv_lifeTalentShow)
    RecyclerView rvLifeTalentShow;
    @BindView(R.id.st_seeMoreLifeShow)
    SuperTextView stSeeMoreLifeShow;
    @BindView(R.id.rv_commodity)
    RecyclerView rvCommodity;
    @BindView(R.id.st_seeMoreCommodity)
    SuperTextView stSeeMoreCommodity;
    @BindView(R.id.rv_shops)
    RecyclerView rvShops;
    @BindView(R.id.st_seeMoreShops)
    SuperTextView stSeeMoreShops;
    @BindView(R.id.rv_experienceOfDaRen)
    RecyclerView rvExperienceOfDaRen;
    @BindView(R.id.st_seeMoreExperienceOfDaRen)
    SuperTextView stSeeMoreExperienceOfDaRen;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    private Unbinder unbinder;
    /**
     * One adapter per zone, matched to the zone number in loadSpecialAreaData: 1 lifeTalent, 2
     * commodity, 3 shops, 4 experience.
     */
    private HomeVlogOriginalAdapter lifeTalentAdapter,commodityAdapter,shopsAdapter,experienceAdapter;
    /**
     * Overwritten by each successful zone response; with four requests in flight it ends up
     * holding whichever arrived last.
     */
    private List<VLogSearchInfoBody.RecordsBean> records = new ArrayList<>();

    private void initViews() {
        // Only a refresh listener is set, so currentState never moves past 1 here.
        refreshLayout.setOnRefreshListener(refreshLayout -> refreshData());
        rvLifeTalentShow.setLayoutManager(new GridLayoutManager(getActivity(),2));
        rvCommodity.setLayoutManager(new GridLayoutManager(getActivity(),2));
        rvShops.setLayoutManager(new GridLayoutManager(getActivity(),2));
        rvExperienceOfDaRen.setLayoutManager(new GridLayoutManager(getActivity(),2));
        // All four share the same item layout and filter; only the data each receives tells them
        // apart.
        lifeTalentAdapter=new HomeVlogOriginalAdapter(R.layout.home_vlog_original_item_layout,null, Filter.VLOG_SPECIAL_AREA);
        commodityAdapter=new HomeVlogOriginalAdapter(R.layout.home_vlog_original_item_layout,null, Filter.VLOG_SPECIAL_AREA);
        shopsAdapter=new HomeVlogOriginalAdapter(R.layout.home_vlog_original_item_layout,null, Filter.VLOG_SPECIAL_AREA);
        experienceAdapter=new HomeVlogOriginalAdapter(R.layout.home_vlog_original_item_layout,null, Filter.VLOG_SPECIAL_AREA);
        rvLifeTalentShow.setAdapter(lifeTalentAdapter);
        rvCommodity.setAdapter(commodityAdapter);
        rvShops.setAdapter(shopsAdapter);
        rvExperienceOfDaRen.setAdapter(experienceAdapter);
    }

    /**
     * 依次请求四个专区(1~4)的数据
     */
    private void loadSpecialAreaData() {
        int currentTab;
        // Zones 1 through 4; the loop stops at 5.
        for (currentTab=1;currentTab<5;currentTab++){
            // The anonymous observer can capture only an effectively final local, and currentTab
            // keeps changing, so each pass copies it; without this the switch could not tell which
            // zone a response belongs to.
            int tabIndex = currentTab;
            HttpClient
                    .Builder
                    .createRelease()
                    .queryVideoBlogZoneList(SPUtils.getInstance().getString("token"),
                            JsonUtils.newListRecommendBody("6",String.valueOf(currentState),String.valueOf(currentTab),
                                    SPUtils.getInstance().getString("user_id")))
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new Observer<BaseInfo<VLogSearchInfoBody>>() {
                        @Override
                        public void onSubscribe(Disposable d) {
                            addDisposable(d);

                        }

                        @Override
                        public void onNext(BaseInfo<VLogSearchInfoBody> body) {
                            // A code other than 200 leaves that zone's grid unchanged, as does an
                            // error below.
                            if(body.getCode()==200){
                                records=body.getData().getRecords();
                                // The zone number captured for this request picks the adapter: 1
                                // lifeTalent, 2 commodity, 3 shops, 4 experience.
                                switch (tabIndex){
                                    case 1:
                                        lifeTalentAdapter.setNewData(records);
                                        break;
                                    case 2:
                                        commodityAdapter.setNewData(records);

                                        break;
                                    case 3:
                                        shopsAdapter.setNewData(records);
                                        break;
                                    case 4:
                                        experienceAdapter.setNewData(records);
                                        break;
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

    private void refreshData() {
        currentState = 1;
        loadSpecialAreaData();
        // Closes the header after 500 ms without waiting for any of the four responses.
        refreshLayout.finishRefresh(500);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
    }

    @Override
    protected void initView(View view) {
        unbinder = ButterKnife.bind(this, view);
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        // Adapters must exist before refreshData, because responses go straight into them.
        initViews();
        refreshData();
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_home_vlog_special_area;
    }

    /**
     * Single handler for the four "see more" labels; the binding's debounced listeners pass in the
     * clicked view, and the switch goes by its id.
     */
    @OnClick({R.id.st_seeMoreCommodity, R.id.st_seeMoreLifeShow, R.id.st_seeMoreExperienceOfDaRen, R.id.st_seeMoreShops})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.st_seeMoreCommodity:
                break;
            case R.id.st_seeMoreLifeShow:
                break;
            case R.id.st_seeMoreExperienceOfDaRen:
                break;
            case R.id.st_seeMoreShops:
                break;
        }
    }
}

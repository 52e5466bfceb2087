/*
 * Lists the charging piles of one station. The station id is restored from the arguments, the list
 * view is given a linear layout and an initially empty adapter, and then the station-detail
 * request is sent. That request uses the same saved token, user id and coordinates as the details
 * screen. Only the pile list from a code-200 response is used, and it is passed to the adapter.
 * The `RecyclerView` is bound in `initView` and released in `onDestroyView`.
 */
package com.solbedor.yunzhuang.ui.fragment.charing;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.blankj.utilcode.util.SPUtils;
import com.solbedor.yunzhuang.R;
import com.solbedor.yunzhuang.adapter.StateOfTheTerminalListAdapter;
import com.solbedor.yunzhuang.base.BaseFragment;
import com.solbedor.yunzhuang.http.HttpClient;
import com.solbedor.yunzhuang.model.BaseInfo;
import com.solbedor.yunzhuang.model.response.ChargingStationDetailInfoBody;
import com.solbedor.yunzhuang.util.JsonUtils;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

public class StateOfTheTerminalFragment extends BaseFragment {
    @BindView(R.id.recyclerview)
    RecyclerView recyclerView;

    private Unbinder unbinder;
    private String stationId;
    private StateOfTheTerminalListAdapter adapter;
    /**
     * Replaced by the list reference taken from the response rather than filled in place.
     */
    private List<ChargingStationDetailInfoBody.ChargingPileListBean> pileList = new ArrayList<>();

    public StateOfTheTerminalFragment() {
    }

    /**
     * Puts the id into the arguments as well, so an instance re-created through the empty
     * constructor can still read it in `initData`.
     */
    @SuppressLint("ValidFragment")
    public StateOfTheTerminalFragment(String stationId) {
        this.stationId = stationId;
        Bundle args = new Bundle();
        args.putString("stationId", stationId);
        setArguments(args);
    }

    @Override
    protected void initView(View view) {
        unbinder = ButterKnife.bind(this, view);
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        // Without arguments `stationId` keeps its field value, which is null after the empty
        // constructor.
        if (getArguments() != null) {
            stationId = getArguments().getString("stationId");
        }
        initRecyclerView();
        loadPileList();
    }

    /**
     * Must run before `loadPileList`, because `onNext` calls `setNewData` on the adapter created
     * here.
     */
    private void initRecyclerView() {
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        // The adapter starts with no data, and rows appear only once a successful response
        // supplies the list.
        adapter = new StateOfTheTerminalListAdapter(R.layout.state_of_the_terminal_list_item_layout, null);
        recyclerView.setAdapter(adapter);
    }

    /**
     * Calls the same station-detail endpoint with the same body as the details screen, but keeps
     * only the pile list.
     */
    private void loadPileList() {
        HttpClient.Builder
                .createJava()
                .getChargingStationDetail(SPUtils.getInstance().getString("token"),
                        JsonUtils.chargeStationLocationBody(
                                SPUtils.getInstance().getString("user_id"),
                                stationId,
                                SPUtils.getInstance().getString("latitude"),
                                SPUtils.getInstance().getString("longitude")
                        )
                )
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<BaseInfo<ChargingStationDetailInfoBody>>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(BaseInfo<ChargingStationDetailInfoBody> info) {
                        // Only code 200 replaces the list. Any other code, or an error, leaves the
                        // adapter showing what it had before.
                        if (info.getCode() == 200) {
                            pileList = info.getData().getChargingPileList();
                            adapter.setNewData(pileList);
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

    @Override
    public int getLayoutId() {
        return R.layout.fragment_state_of_the_terminal;
    }

    /**
     * Clears the bound `RecyclerView` reference. A second unbind would throw.
     */
    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
    }
}

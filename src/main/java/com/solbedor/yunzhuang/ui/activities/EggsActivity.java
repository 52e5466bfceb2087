/*
 * Shows a list of server version entries. The entry point binds the views, sets the title, gives
 * the RecyclerView an adapter with no data, and then starts the version request. When the response
 * arrives, its result list replaces the adapter's contents on the main thread.
 */
package com.solbedor.yunzhuang.ui.activities;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.solbedor.yunzhuang.R;
import com.solbedor.yunzhuang.adapter.JavaServiceVersionAdapter;
import com.solbedor.yunzhuang.base.BaseNormalTitleActivity;
import com.solbedor.yunzhuang.http.HttpClient;
import com.solbedor.yunzhuang.model.response.JavaVersionInfoBody;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.List;

/**
 * desc   : 彩蛋
 */
public class EggsActivity extends BaseNormalTitleActivity {
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    private JavaServiceVersionAdapter adapter;
    /**
     * Holds the latest result list from the server; it stays null until the first onNext arrives.
     */
    private List<JavaVersionInfoBody.ResultBean> versionList;

    @Override
    protected int getContentLayoutId() {
        return R.layout.activity_eggs;
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        // Binding must happen before initRecyclerView, which dereferences recyclerView.
        ButterKnife.bind(this);
        setTitleText("\u670d\u52a1\u5668\u7248\u672c");
        // The adapter is created before the request starts, so onNext always finds it assigned.
        initRecyclerView();
        initData();
    }

    private void initData() {
        // The request runs on the io scheduler and its result is delivered on the main thread,
        // where the adapter may be touched.
        HttpClient.Builder.createTest()
                .getJavaVersion()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<JavaVersionInfoBody>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        addDisposable(d);
                    }

                    @Override
                    public void onNext(JavaVersionInfoBody javaVersionInfoBody) {
                        versionList =javaVersionInfoBody.getResult();
                        // Replaces whatever the adapter held, which at first is the null data it
                        // was constructed with.
                        adapter.setNewData(versionList);
                    }

                    @Override
                    public void onError(Throwable e) {

                    }

                    @Override
                    public void onComplete() {

                    }
                });

    }

    private void initRecyclerView() {
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        // The adapter starts with null data; rows appear only once the request's onNext calls
        // setNewData.
        adapter = new JavaServiceVersionAdapter(R.layout.java_service_version_item_layout, null);
        recyclerView.setAdapter(adapter);
    }
}

/*
 * Runs a lazy-loading fragment lifecycle. onCreate resets per-instance flags and calls initData.
 * onCreateView asks the subclass for its view, then runs initViews and initListeners. Whichever of
 * onViewCreated or setUserVisibleHint first sees both a view and a true visible hint calls
 * loadData once. After that, visibility changes go to onVisible and onInvisible, paired through
 * visibleDispatched. Subscriptions kept through addDisposable end with each view, while those kept
 * in RxManager under tag end in onDestroy.
 */
package com.solbedor.yunzhuang.base;

import android.os.Bundle;
import android.os.Handler;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.solbedor.yunzhuang.R;
import com.solbedor.yunzhuang.loading.SVProgressHUD;
import com.solbedor.yunzhuang.retrofit.RxManager;

import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;

/**
 * Base fragment that loads data once, on first visibility, and reports visible and invisible
 * transitions through onVisible and onInvisible. Requests added through addDisposable are cleared
 * with the view, in onDestroyView.
 */
public abstract class NewBaseFragment extends Fragment {
    private static final Handler handler = new Handler();
    /**
     * 是否重用rootView
     */
    private boolean reuseView;
    /**
     * 是否首次加载数据
     */
    private boolean firstLoad;

    /**
     * root view
     */
    protected View rootView;
    /**
     * True from a dispatched onVisible until the matching onInvisible, so onInvisible never fires
     * for a fragment that was not reported visible.
     */
    private boolean visibleDispatched;
    /**
     * Key for RxManager.clearDisposables in onDestroy; this class sets it only when the first load
     * happens inside onViewCreated.
     */
    protected String tag;

    SVProgressHUD progressHud;
    /**
     * Cleared rather than disposed in onDestroyView, so the same composite keeps accepting
     * subscriptions for the next view.
     */
    private final CompositeDisposable disposables = new CompositeDisposable();

    protected int pageNumber = 1;

    protected final int requestCodeHigh = 2001;
    protected final int requestCodeLow = 2000;

    /**
     * Because this runs from onCreate, the next onViewCreated treats its view as the first one and
     * loadData can run again.
     */
    private void resetState() {
        // 初始化值
        firstLoad = true;
        visibleDispatched = false;
        reuseView = true;
        rootView = null;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        resetState();

        initData();
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View returnView = createContentView(inflater,container);
        // initViews and initListeners run before onViewCreated stores rootView, so on the first
        // creation rootView is still null while they run.
        initViews();
        initListeners();
        return returnView;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        RxManager.getInstance().clearDisposables(tag);
    }

    /**
     * Keeps a request's subscription so that onDestroyView can cancel it.
     */
    public void addDisposable(Disposable disposable) {
        disposables.add(disposable);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        disposables.clear();
    }

    /**
     * 不保存fragment状态
     */
    @Override
    public void onSaveInstanceState(@NonNull Bundle outState) {
        super.onSaveInstanceState(outState);
        // Replaces whatever the superclass stored under the support library's saved-fragments key
        // with null.
        outState.putParcelable("android:support:fragments", null);
    }


    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Only the first view runs the first-load logic; later views just replace rootView.
        if (rootView == null) {
            rootView = view;
            // If the hint is still false here, loading and onVisible wait for a later
            // setUserVisibleHint(true).
            if (getUserVisibleHint()) {
                if (firstLoad) {
                    setTag(getClass().getSimpleName());
                    loadData();
                    firstLoad = false;
                }
                dispatchVisibility(true);
                visibleDispatched = true;
            }
        } else {
            // Later views, after onDestroyView and a new onCreateView, only replace rootView; they
            // neither load nor dispatch visibility.
            rootView = view;
        }
        if (reuseView && rootView != null) {
            view = rootView;
        }
        super.onViewCreated(view, savedInstanceState);
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // Before the first view exists only the hint is recorded; onViewCreated reads it back
        // through getUserVisibleHint.
        if (rootView == null) {
            return;
        }
        // On this path loadData runs before onVisible, and tag is not set.
        if (firstLoad && isVisibleToUser) {
            loadData();
            firstLoad = false;
        }
        // Every true call dispatches onVisible, but onInvisible fires once per visible run: hints
        // true, true, false, false give onVisible, onVisible, onInvisible.
        if (isVisibleToUser) {
            dispatchVisibility(true);
            visibleDispatched = true;
        } else {
            if (visibleDispatched) {
                visibleDispatched = false;
                dispatchVisibility(false);
            }
        }
    }

    private void dispatchVisibility(boolean visible) {
        if (visible) {
            onVisible();
        } else {
            onInvisible();
        }
    }

    public void setTag(String tag) {
        this.tag = tag;
    }

    /**
     * 可见时回调方法
     */
    protected void onVisible(){
        // default do nothings
    }

    /**
     * 不可见性回调方法
     */
    protected void onInvisible(){
        // default do nothings
    }

    /**
     * 初始化Data
     */
    protected void initData(){
        // default do nothings
    }

    /**
     * 初始化View
     */
    protected void initViews(){
        // default do nothings
    }

    /**
     * 初始化监听
     */
    protected void initListeners(){
        // default do nothings
    }

    /**
     * 加载数据
     */
    protected abstract void loadData();

    /**
     * 创建根View
     */
    public abstract View createContentView(LayoutInflater inflater, ViewGroup container);

    /**
     * Runs callback only while fragment is added; both fields must be set before run, since
     * neither is null-checked.
     */
    static class SkipIfDetachedRunnable implements Runnable {
        Runnable callback;
        NewBaseFragment fragment;

        @Override
        public void run() {
            if (!this.fragment.isAdded()) {
                return;
            }
            this.callback.run();
        }
    }

    /**
     * Same guard as SkipIfDetachedRunnable: callback is skipped once the fragment is no longer
     * added.
     */
    static class RunIfAddedRunnable implements Runnable {
        Runnable callback;
        NewBaseFragment fragment;

        @Override
        public void run() {
            if (!this.fragment.isAdded()) {
                return;
            }
            this.callback.run();
        }
    }

    /**
     * Shows progressHud with the network_loading string and a Clear mask. It has no isAdded check,
     * so it needs an attached fragment, because getResources requires one, and a non-null
     * progressHud.
     */
    static class ShowLoadingRunnable implements Runnable {
        NewBaseFragment fragment;

        @Override
        public void run() {
            this.fragment.progressHud.showWithStatus(this.fragment.getResources().getString(R.string.network_loading), SVProgressHUD.SVProgressHUDMaskType.Clear);
        }
    }
}

package com.solbedor.yunzhuang.base;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.solbedor.yunzhuang.R;
import com.solbedor.yunzhuang.loading.SVProgressHUD;

import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;

/**
 * Base fragment: inflates getLayoutId(), hands the view to initView (where subclasses bind it),
 * then calls initData. onLazyLoad runs once per view, the first time the fragment is both created
 * and visible to the user (compare NewBaseFragment). Requests added through addDisposable are
 * cleared with the view, in onDestroyView.
 */
public abstract class BaseFragment extends Fragment {

    protected View rootView;
    /**
     * True once onLazyLoad has run for the current view.
     */
    private boolean lazyLoaded;

    // List state of the paged fragments: each uses one of these names as its page counter, and
    // pages count from 1.
    protected int currentState = 1;
    protected int pageIndex = 1;
    protected int pageNumber = 1;
    protected int state = 1;

    /**
     * Created on the first showLoading, over the host activity.
     */
    private SVProgressHUD progressHud;
    private final CompositeDisposable disposables = new CompositeDisposable();

    public abstract int getLayoutId();

    /**
     * Called from onCreateView with the freshly inflated view.
     */
    protected abstract void initView(View view);

    /**
     * Called from onViewCreated, after initView.
     */
    protected abstract void initData(Bundle savedInstanceState);

    /**
     * Runs once, when the view exists and the fragment is first visible; does nothing by default.
     */
    protected void onLazyLoad() {
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        rootView = inflater.inflate(getLayoutId(), container, false);
        lazyLoaded = false;
        initView(rootView);
        return rootView;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        initData(savedInstanceState);
        dispatchLazyLoad();
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        dispatchLazyLoad();
    }

    private void dispatchLazyLoad() {
        if (rootView != null && !lazyLoaded && getUserVisibleHint()) {
            lazyLoaded = true;
            onLazyLoad();
        }
    }

    /**
     * Shows the loading HUD with the network_loading text; does nothing while detached.
     */
    public void showLoading() {
        if (getActivity() == null) {
            return;
        }
        if (progressHud == null) {
            progressHud = new SVProgressHUD(getActivity());
        }
        progressHud.showWithStatus(getResources().getString(R.string.network_loading), SVProgressHUD.SVProgressHUDMaskType.Clear);
    }

    public void hideLoading() {
        if (progressHud != null) {
            progressHud.dismiss();
        }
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
        hideLoading();
        rootView = null;
    }
}

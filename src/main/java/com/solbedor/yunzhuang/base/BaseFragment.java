package com.solbedor.yunzhuang.base;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

/**
 * Base fragment: inflates getLayoutId(), hands the view to initView (where subclasses bind it),
 * then calls initData. onLazyLoad runs once per view, the first time the fragment is both created
 * and visible to the user (compare NewBaseFragment).
 */
public abstract class BaseFragment extends Fragment {

    protected View rootView;
    /**
     * True once onLazyLoad has run for the current view.
     */
    private boolean lazyLoaded;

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

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        rootView = null;
    }
}

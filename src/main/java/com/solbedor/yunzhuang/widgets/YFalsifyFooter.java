package com.solbedor.yunzhuang.widgets;

import android.content.Context;
import android.support.annotation.NonNull;
import android.util.AttributeSet;

import com.scwang.smartrefresh.layout.api.RefreshFooter;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.internal.InternalAbstract;

/**
 * The app's default footer: an empty footer that only lets the list be pulled up (for the
 * rebound effect) and shows no loading text. It finishes at once.
 */
public class YFalsifyFooter extends InternalAbstract implements RefreshFooter {

    public YFalsifyFooter(Context context) {
        this(context, null);
    }

    public YFalsifyFooter(Context context, AttributeSet attrs) {
        super(context, attrs, 0);
    }

    @Override
    public int onFinish(@NonNull RefreshLayout refreshLayout, boolean success) {
        return 0;
    }

    /**
     * There is no "no more data" text to show, so the state is not taken.
     */
    @Override
    public boolean setNoMoreData(boolean noMoreData) {
        return false;
    }
}

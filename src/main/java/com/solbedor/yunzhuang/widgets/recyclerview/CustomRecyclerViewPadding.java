package com.solbedor.yunzhuang.widgets.recyclerview;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;

/**
 * A CustomRecyclerView whose list keeps its padding inside the scroll area and that switches
 * between the list and the empty layer by itself as the adapter's data changes (through
 * EasyDataObserverPadding).
 */
public class CustomRecyclerViewPadding extends CustomRecyclerView {

    private EasyDataObserverPadding observer;

    public CustomRecyclerViewPadding(Context context) {
        super(context);
        recyclerView.setClipToPadding(false);
    }

    public CustomRecyclerViewPadding(Context context, AttributeSet attrs) {
        super(context, attrs);
        recyclerView.setClipToPadding(false);
    }

    public CustomRecyclerViewPadding(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        recyclerView.setClipToPadding(false);
    }

    @Override
    public void setAdapter(RecyclerView.Adapter adapter) {
        RecyclerView.Adapter old = getAdapter();
        if (old != null && observer != null) {
            old.unregisterAdapterDataObserver(observer);
        }
        super.setAdapter(adapter);
        if (adapter != null) {
            observer = new EasyDataObserverPadding(this);
            adapter.registerAdapterDataObserver(observer);
        }
    }
}

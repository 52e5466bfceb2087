package com.solbedor.yunzhuang.api;

import android.view.View;
import android.view.ViewGroup;

/**
 * Row click listener of CommonAdapter: receives the list, the row view, the row's item and its
 * position.
 */
public interface OnItemClickListener<T> {

    void onItemClick(ViewGroup parent, View view, T t, int position);

    /**
     * Returns true when the long click was consumed.
     */
    boolean onItemLongClick(ViewGroup parent, View view, T t, int position);
}

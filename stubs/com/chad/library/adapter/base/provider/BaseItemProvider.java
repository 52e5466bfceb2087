// Stand-in for the BaseItemProvider of the BaseRecyclerViewAdapterHelper 2.x list-adapter library, written from the
// project's callers.
package com.chad.library.adapter.base.provider;

import android.content.Context;

import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

/**
 * Draws the rows of one view type in a MultipleItemRvAdapter: it names the type and the layout and binds an item.
 * The adapter fills in mContext and mData before each convert.
 */
public abstract class BaseItemProvider<T, V extends BaseViewHolder> {

    public Context mContext;
    public List<T> mData;

    /** The view type this provider draws; the adapter's getViewType returns it for these items. */
    public abstract int viewType();

    public abstract int layout();

    /** Binds an item; position counts data items only. */
    public abstract void convert(V helper, T data, int position);

}

// Stand-in for the MultiItemEntity of the BaseRecyclerViewAdapterHelper 2.x list-adapter library, written from the
// project's callers.
package com.chad.library.adapter.base.entity;

/** An item that tells which of several row types shows it. */
public interface MultiItemEntity {
    int getItemType();
}

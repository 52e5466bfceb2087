// Stand-in for the MultipleItemRvAdapter of the BaseRecyclerViewAdapterHelper 2.x list-adapter library, written from
// the project's callers.
package com.chad.library.adapter.base;

import android.support.annotation.Nullable;
import android.view.ViewGroup;

import com.chad.library.adapter.base.provider.BaseItemProvider;
import com.chad.library.adapter.base.util.ProviderDelegate;

import java.util.List;

/**
 * A list whose rows are drawn by providers, one per view type: {@link #getViewType} picks the type of an item and
 * the provider registered for it (in {@link #registerItemProvider}) gives the layout and binds the row. Subclasses
 * call {@link #finishInitialize} at the end of their constructor.
 */
public abstract class MultipleItemRvAdapter<T, V extends BaseViewHolder> extends BaseQuickAdapter<T, V> {

    protected ProviderDelegate mProviderDelegate;

    public MultipleItemRvAdapter(@Nullable List<T> data) {
        super(data);
    }

    /** Creates the delegate and has the subclass register its providers. */
    public void finishInitialize() {
        mProviderDelegate = new ProviderDelegate();
        registerItemProvider();
    }

    /** The view type of this item; it must be the viewType() of a registered provider. */
    protected abstract int getViewType(T t);

    /** Registers the providers with mProviderDelegate.registerProvider. */
    public abstract void registerItemProvider();

    @Override
    protected int getDefItemViewType(int position) {
        T item = mData.get(position);
        return item != null ? getViewType(item) : -255;
    }

    private BaseItemProvider provider(int viewType) {
        if (mProviderDelegate == null) {
            throw new IllegalStateException("finishInitialize() was not called");
        }
        BaseItemProvider provider = mProviderDelegate.getItemProviders().get(viewType);
        if (provider == null) {
            throw new IllegalStateException("no item provider registered for view type " + viewType);
        }
        return provider;
    }

    @Override
    protected V onCreateDefViewHolder(ViewGroup parent, int viewType) {
        return createBaseViewHolder(parent, provider(viewType).layout());
    }

    @Override
    @SuppressWarnings("unchecked")
    protected void convert(final V helper, final T item) {
        final BaseItemProvider provider = provider(helper.getItemViewType());
        provider.mContext = helper.itemView.getContext();
        provider.mData = mData;
        final int position = helper.getLayoutPosition() - getHeaderLayoutCount();
        provider.convert(helper, item, position);
    }
}

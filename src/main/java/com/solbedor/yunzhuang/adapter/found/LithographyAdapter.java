/*
 * Feeds VlogLithography records to a RecyclerView through one item provider. getViewType gives
 * every record type 100, the type LithographyFounditemProvider declares, so every row uses that
 * provider's layout and binding.
 */
package com.solbedor.yunzhuang.adapter.found;

import android.support.annotation.Nullable;

import com.chad.library.adapter.base.BaseViewHolder;
import com.chad.library.adapter.base.MultipleItemRvAdapter;
import com.solbedor.yunzhuang.model.release.VlogLithography;

import java.util.List;

public class LithographyAdapter extends MultipleItemRvAdapter<VlogLithography, BaseViewHolder> {


    public LithographyAdapter(@Nullable List<VlogLithography> data) {
        super(data);
        // Called after super(data) so that registerItemProvider runs during construction and the
        // provider is in place before any row binds.
        finishInitialize();
    }

    @Override
    public void registerItemProvider() {
        mProviderDelegate.registerProvider(new LithographyFounditemProvider());
    }

    @Override
    protected int getViewType(VlogLithography lithography) {
        return 100;
    }

}

/*
 * Shows recommended news records in a RecyclerView with two item providers, and picks a view type
 * from each record's cover type. Both providers are built with the adapter's Filter.
 */
package com.solbedor.yunzhuang.adapter;

import android.support.annotation.Nullable;

import com.chad.library.adapter.base.BaseViewHolder;
import com.chad.library.adapter.base.MultipleItemRvAdapter;
import com.solbedor.yunzhuang.adapter.provider.NewsRecommendedImgItemProvider;
import com.solbedor.yunzhuang.adapter.provider.NewsRecommendedVideoItemProvider;
import com.solbedor.yunzhuang.api.Filter;
import com.solbedor.yunzhuang.model.response.SearchHotNewsInfoBody;

import java.util.List;

public class NewsRecommendedAdapter extends MultipleItemRvAdapter<SearchHotNewsInfoBody.RecordsBean, BaseViewHolder> {

    private final Filter filter;

    public NewsRecommendedAdapter(@Nullable List<SearchHotNewsInfoBody.RecordsBean> data, Filter filter) {
        super(data);
        this.filter = filter;
        // The library calls registerItemProvider from here, so filter is set just before it.
        finishInitialize();
    }

    @Override
    protected int getViewType(SearchHotNewsInfoBody.RecordsBean recordsBean) {
        // Cover type "2" gives 200, and "1" or any other value gives 100.
        if(recordsBean.getCoverType().equals("1")){
            return 100;
        }else if(recordsBean.getCoverType().equals("2")){
            return 200;
        }
        return 100;
    }

    @Override
    public void registerItemProvider() {
        mProviderDelegate.registerProvider(new NewsRecommendedImgItemProvider(filter));
        mProviderDelegate.registerProvider(new NewsRecommendedVideoItemProvider(filter));
    }

}

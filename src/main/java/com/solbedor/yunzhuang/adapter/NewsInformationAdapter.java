/*
 * Shows a list of news records in a RecyclerView made of several item providers, and picks each
 * record's view type from its cover type and, for type "1", from how many covers it has. The
 * library matches each record's type to one of the registered providers, and each provider gets
 * the same Filter.
 */
package com.solbedor.yunzhuang.adapter;

import android.support.annotation.Nullable;
import android.text.TextUtils;

import com.chad.library.adapter.base.BaseViewHolder;
import com.chad.library.adapter.base.MultipleItemRvAdapter;
import com.solbedor.yunzhuang.adapter.provider.NewsInformaticaImgItemProvider;
import com.solbedor.yunzhuang.adapter.provider.NewsInformationTextImgProvider;
import com.solbedor.yunzhuang.adapter.provider.NewsInformationTextNoImgProvider;
import com.solbedor.yunzhuang.adapter.provider.NewsInformationVideoItemProvider;
import com.solbedor.yunzhuang.api.Filter;
import com.solbedor.yunzhuang.model.response.NewsListBody;

import java.util.List;

public class NewsInformationAdapter extends MultipleItemRvAdapter<NewsListBody.RecordsBean, BaseViewHolder> {

    private final Filter filter;

    public NewsInformationAdapter(@Nullable List<NewsListBody.RecordsBean> data, Filter filter) {
        super(data);

        this.filter = filter;

        // The library's setup calls registerItemProvider from here, which passes filter to each
        // provider, so filter has to be assigned first.
        finishInitialize();
    }

    @Override
    protected int getViewType(NewsListBody.RecordsBean recordsBean) {
        try {

            // Cover type "1" splits on cover count. One entry in coverList gives 300 and two or
            // more give 100. With no list, the comma-separated cover string is counted instead, so
            // "a.jpg,b.jpg" gives 100.
            if ("1".equals(recordsBean.getCoverType())) {
                List<String> coverList = recordsBean.getCoverList();
                if(coverList != null && coverList.size()>0){
                    if(coverList.size() == 1){
                        return 300;
                    }else{
                        return 100;
                    }
                }else{
                    if(recordsBean.getCover().split(",").length == 1){
                        return 300;
                    }else{
                        return 100;
                    }
                }
            } else if ("2".equals(recordsBean.getCoverType())) {
                return 200;
            }else if ("2".equals(recordsBean.getCoverType())) {
                return 300;
            }else if ("3".equals(recordsBean.getCoverType())) {
                // A null cover type fails every equals check above and lands in the isEmpty
                // branch, so it also gives 400.
                return 400;
            }else if ("-1".equals(recordsBean.getCoverType()) || TextUtils.isEmpty(recordsBean.getCoverType())){
                return 400;
            }

        } catch (Exception e) {
            // Any exception, such as a null cover string in the split above, is logged and falls
            // through to the default type 300.
            e.printStackTrace();
        }
        return 300;
    }

    @Override
    public void registerItemProvider() {
        mProviderDelegate.registerProvider(new NewsInformaticaImgItemProvider(filter));
        mProviderDelegate.registerProvider(new NewsInformationVideoItemProvider(filter));
        mProviderDelegate.registerProvider(new NewsInformationTextImgProvider(filter));
        mProviderDelegate.registerProvider(new NewsInformationTextNoImgProvider(filter));
    }

}

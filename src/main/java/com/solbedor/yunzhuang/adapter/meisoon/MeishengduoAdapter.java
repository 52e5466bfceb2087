/*
 * Shows a list of posts in which each post's layout is chosen from its picture and video counts.
 * Five item providers are registered to draw the different layouts, and getViewType returns the
 * number that selects one of them for each record.
 */
package com.solbedor.yunzhuang.adapter.meisoon;

import android.support.annotation.Nullable;

import com.chad.library.adapter.base.BaseViewHolder;
import com.chad.library.adapter.base.MultipleItemRvAdapter;
import com.solbedor.yunzhuang.adapter.meisoon.meiprovider.MeiSoonBipartiteGraphItemProvider;
import com.solbedor.yunzhuang.adapter.meisoon.meiprovider.MeiSoonDuoImagerItemProvider;
import com.solbedor.yunzhuang.adapter.meisoon.meiprovider.MeiSoonImageItemProvider;
import com.solbedor.yunzhuang.adapter.meisoon.meiprovider.MeiSoonMultigraphItemProvider;
import com.solbedor.yunzhuang.adapter.meisoon.meiprovider.MeiSoonVideoItemProvider;
import com.solbedor.yunzhuang.model.response.HomeDynamicsInfoBody;

import java.util.List;

public class MeishengduoAdapter extends MultipleItemRvAdapter<HomeDynamicsInfoBody.RecordsEntityBean, BaseViewHolder> {

    public MeishengduoAdapter(@Nullable List<HomeDynamicsInfoBody.RecordsEntityBean> data) {
        super(data);
        // The library call completes setup, which includes running registerItemProvider so the
        // providers exist before any item is bound.
        finishInitialize();
    }

    //按图片数量和视频选择条目类型
    @Override
    protected int getViewType(HomeDynamicsInfoBody.RecordsEntityBean recordsEntityBean) {
        // The checks run in order, so one or two pictures win over a video. For example, two
        // pictures plus a video give 500.
        if (recordsEntityBean.pictureList != null && recordsEntityBean.pictureList.size() == 1) {
            return 100;
        }
        if (recordsEntityBean.pictureList != null && recordsEntityBean.pictureList.size() ==2) {
            return 500;
        }

        // A post with any video and zero, three or more pictures gives 200.
        if(recordsEntityBean.videoList!= null && recordsEntityBean.videoList.size() > 0) {
            return 200;
        }

        if(recordsEntityBean.pictureList != null && recordsEntityBean.pictureList.size() > 3) {
            return 400;
        }

        if(recordsEntityBean.pictureList != null && recordsEntityBean.pictureList.size() == 3) {

        }
        // Null or empty picture lists with no video, and exactly three pictures, all fall through
        // to 300.
        return 300;
    }
    //一一注册
    @Override
    public void registerItemProvider() {
        mProviderDelegate.registerProvider(new MeiSoonImageItemProvider());
        mProviderDelegate.registerProvider(new MeiSoonBipartiteGraphItemProvider());
        mProviderDelegate.registerProvider(new MeiSoonDuoImagerItemProvider());
        mProviderDelegate.registerProvider(new MeiSoonMultigraphItemProvider());
        mProviderDelegate.registerProvider(new MeiSoonVideoItemProvider());
    }

}

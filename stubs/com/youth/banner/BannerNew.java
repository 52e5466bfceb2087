// Stand-in for the app's forked banner BannerNew (com.youth.banner): a Banner whose pages come from a data list and
// a BannerViewHolder (setPages) instead of an image loader. Written from the app's callers.
package com.youth.banner;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import com.youth.banner.holder.BannerViewHolder;

import java.util.ArrayList;
import java.util.List;

public class BannerNew extends Banner {

    private List<?> pages = new ArrayList<>();
    private BannerViewHolder holder;

    public BannerNew(Context context) {
        super(context);
    }

    public BannerNew(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public <T> BannerNew setPages(List<T> pages, BannerViewHolder<T> holder) {
        this.pages = pages == null ? new ArrayList<T>() : pages;
        this.holder = holder;
        return this;
    }

    @Override
    protected int pageCount() {
        return pages.size();
    }

    @Override
    @SuppressWarnings("unchecked")
    protected View createPageView(int index) {
        return holder.createView(getContext(), index, pages.get(index));
    }
}

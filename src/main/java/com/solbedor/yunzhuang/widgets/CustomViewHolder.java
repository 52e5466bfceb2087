/*
 * Banner page factory: for each Drawable item it inflates baner_item without a parent and passes
 * the drawable to ImageUtils.displayImage for the view with id image.
 */
package com.solbedor.yunzhuang.widgets;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;

import com.youth.banner.holder.BannerViewHolder;
import com.solbedor.yunzhuang.R;
import com.solbedor.yunzhuang.util.ImageUtils;

public class CustomViewHolder implements BannerViewHolder<Drawable> {
    @Override
    public View createView(Context context, int i, Drawable data) {
        View inflate = LayoutInflater.from(context).inflate(R.layout.baner_item, null);
        ImageUtils.displayImage(context, data, inflate.findViewById(R.id.image));
        return inflate;
    }
}

// Stand-in for the banner holder interface (com.youth.banner.holder) that BannerNew.setPages takes: builds the
// page view for one data item.
package com.youth.banner.holder;

import android.content.Context;
import android.view.View;

public interface BannerViewHolder<T> {

    View createView(Context context, int position, T data);
}

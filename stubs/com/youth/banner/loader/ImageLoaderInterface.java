// Stand-in for the banner library's ImageLoaderInterface (com.youth.banner.loader, 1.4 API): makes the page view
// and loads one image entry (URL, file, resource, ...) into it.
package com.youth.banner.loader;

import android.content.Context;
import android.view.View;

import java.io.Serializable;

public interface ImageLoaderInterface<T extends View> extends Serializable {

    void displayImage(Context context, Object path, T imageView);

    T createImageView(Context context);
}

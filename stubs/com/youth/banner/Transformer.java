// Stand-in for the banner library's Transformer (com.youth.banner, 1.4 API): the page animations a banner's
// setBannerAnimation takes, by name.
package com.youth.banner;

import android.support.v4.view.ViewPager.PageTransformer;

import com.youth.banner.transformer.DefaultTransformer;
import com.youth.banner.transformer.GalleryTransformer;

public class Transformer {

    public static Class<? extends PageTransformer> Default = DefaultTransformer.class;
    public static Class<? extends PageTransformer> Gallery = GalleryTransformer.class;
}

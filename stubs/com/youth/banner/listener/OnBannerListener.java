// Stand-in for the banner library's OnBannerListener (com.youth.banner.listener, 1.4 API): a tap on a page, by its
// index in the image list.
package com.youth.banner.listener;

public interface OnBannerListener {

    void OnBannerClick(int position);
}

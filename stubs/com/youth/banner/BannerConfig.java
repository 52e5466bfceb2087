// Stand-in for the banner library's BannerConfig (com.youth.banner, 1.4 API): indicator styles, indicator places
// and default timing, as the app's calls pass them (setBannerStyle(0/1), setIndicatorGravity(6/7)).
package com.youth.banner;

public class BannerConfig {

    public static final int NOT_INDICATOR = 0;
    public static final int CIRCLE_INDICATOR = 1;
    public static final int NUM_INDICATOR = 2;

    public static final int LEFT = 5;
    public static final int CENTER = 6;
    public static final int RIGHT = 7;

    /** Milliseconds between pages while auto-playing. */
    public static final int TIME = 2000;
    public static final boolean IS_AUTO_PLAY = true;
}

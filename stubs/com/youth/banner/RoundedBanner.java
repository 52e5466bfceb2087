// Stand-in for the app's forked banner RoundedBanner (com.youth.banner): the looping image banner of Banner, with
// its pages clipped to rounded corners. Written from the app's callers.
package com.youth.banner;

import android.content.Context;
import android.graphics.Outline;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewOutlineProvider;

public class RoundedBanner extends Banner {

    private static final float CORNER_RADIUS_DP = 8f;

    public RoundedBanner(Context context) {
        this(context, null);
    }

    public RoundedBanner(Context context, AttributeSet attrs) {
        super(context, attrs);
        final float radius = CORNER_RADIUS_DP * getResources().getDisplayMetrics().density;
        setOutlineProvider(new ViewOutlineProvider() {
            @Override
            public void getOutline(View view, Outline outline) {
                outline.setRoundRect(0, 0, view.getWidth(), view.getHeight(), radius);
            }
        });
        setClipToOutline(true);
    }
}

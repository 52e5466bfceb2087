// Stand-in for the app's forked banner MallBanner (com.youth.banner): the same looping image banner as Banner, under the
// name the app's layouts and fields use. Written from the app's callers.
package com.youth.banner;

import android.content.Context;
import android.util.AttributeSet;

public class MallBanner extends Banner {

    public MallBanner(Context context) {
        super(context);
    }

    public MallBanner(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}

// Stand-in for the app's forked banner OriginalBanner (com.youth.banner): the same looping image banner as Banner, under the
// name the app's layouts and fields use. Written from the app's callers.
package com.youth.banner;

import android.content.Context;
import android.util.AttributeSet;

public class OriginalBanner extends Banner {

    public OriginalBanner(Context context) {
        super(context);
    }

    public OriginalBanner(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}

// Stand-in for AndroidAutoSize's onAdaptListener (me.jessyan.autosize): hears each screen before and after its
// density is adapted.
package me.jessyan.autosize;

import android.app.Activity;

public interface onAdaptListener {

    void onAdaptBefore(Object target, Activity activity);

    void onAdaptAfter(Object target, Activity activity);
}

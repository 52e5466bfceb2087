// Stand-in for react-native-gesture-handler's root view
// (com.swmansion.gesturehandler.react.RNGestureHandlerEnabledRootView): the stand-in ReactRootView;
// with no JS there are no gesture handlers to route touches to.
package com.swmansion.gesturehandler.react;

import android.content.Context;
import android.util.AttributeSet;

import com.facebook.react.ReactRootView;

public class RNGestureHandlerEnabledRootView extends ReactRootView {

    public RNGestureHandlerEnabledRootView(Context context) {
        super(context);
    }

    public RNGestureHandlerEnabledRootView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}

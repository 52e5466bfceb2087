// Stand-in for SpinKit's SpriteFactory (com.github.ybq.android.spinkit): the drawable for a style.
package com.github.ybq.android.spinkit;

import com.github.ybq.android.spinkit.sprite.FadingCircle;
import com.github.ybq.android.spinkit.sprite.Sprite;

public class SpriteFactory {

    public static Sprite create(Style style) {
        switch (style) {
            case FADING_CIRCLE:
            default:
                return new FadingCircle();
        }
    }
}

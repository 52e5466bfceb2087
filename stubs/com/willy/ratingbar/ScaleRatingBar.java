// Stand-in for SimpleRatingBar's ScaleRatingBar (com.willy.ratingbar): the app only binds it from the layout, so it
// is the platform RatingBar (five stars, half steps), readable and settable as usual.
package com.willy.ratingbar;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.RatingBar;

public class ScaleRatingBar extends RatingBar {

    public ScaleRatingBar(Context context) {
        this(context, null);
    }

    public ScaleRatingBar(Context context, AttributeSet attrs) {
        super(context, attrs, android.R.attr.ratingBarStyleSmall);
        setNumStars(5);
        setStepSize(0.5f);
    }
}

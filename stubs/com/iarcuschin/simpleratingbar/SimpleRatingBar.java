// Stand-in for SimpleRatingBar (com.iarcuschin.simpleratingbar), not served: the platform RatingBar, reporting changes with itself as a SimpleRatingBar.
package com.iarcuschin.simpleratingbar;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.RatingBar;

public class SimpleRatingBar extends RatingBar {

    public interface OnRatingBarChangeListener {
        void onRatingChanged(SimpleRatingBar simpleRatingBar, float rating, boolean fromUser);
    }

    public SimpleRatingBar(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setOnRatingBarChangeListener(final OnRatingBarChangeListener listener) {
        super.setOnRatingBarChangeListener((ratingBar, rating, fromUser) -> listener.onRatingChanged(this, rating, fromUser));
    }
}

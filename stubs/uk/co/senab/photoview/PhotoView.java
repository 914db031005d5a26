// Stand-in for PhotoView 1 (uk.co.senab.photoview), not served: an ImageView reporting taps with their position.
package uk.co.senab.photoview;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.ImageView;

public class PhotoView extends ImageView {
    private float tapX, tapY;

    public PhotoView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * Unlike the library's PhotoView, which zooms and pans its image on gestures, this stub only
     * records where the last touch happened.
     */
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        tapX = event.getX();
        tapY = event.getY();
        return super.onTouchEvent(event);
    }

    public void setOnViewTapListener(final PhotoViewAttacher.OnViewTapListener listener) {
        setOnClickListener(v -> listener.onViewTap(v, tapX, tapY));
    }
}

// Stand-in for PhotoView 1's PhotoViewAttacher (uk.co.senab.photoview), not served: only its tap listener.
package uk.co.senab.photoview;

import android.view.View;

public class PhotoViewAttacher {

    public interface OnViewTapListener {
        void onViewTap(View view, float x, float y);
    }
}

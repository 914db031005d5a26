// Stand-in for PhotoView 1's PhotoViewAttacher.OnViewTapListener under its short name uk.co.senab.photoview.d.f, not served.
package uk.co.senab.photoview.d;

import android.view.View;

public interface f {
    void onViewTap(View view, float x, float y);
}

/*
 * Forwards only ACTION_UP touches on a View to a TouchUpCallback.
 */
package com.garrovia.ld.dahuangfeng.util;

import android.view.MotionEvent;
import android.view.View;

/**
 * 自定义触摸事件，TouchUp触发
 */
public class TouchUpListener implements View.OnTouchListener {

    private TouchUpCallback callback;

    public TouchUpListener(TouchUpCallback callback) {
        this.callback = callback;
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        switch (event.getAction()) {
            case MotionEvent.ACTION_UP:
                callback.onTouchUp();
                break;
        }
        // Returning true consumes every touch event, so the view's own click and long-click
        // handling no longer run.
        return true;
    }


    public interface TouchUpCallback {
        void onTouchUp();
    }

}

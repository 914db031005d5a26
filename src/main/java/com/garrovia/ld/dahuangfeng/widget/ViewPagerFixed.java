/*
 * ViewPager subclass that overrides both touch entry points. If the parent throws
 * IllegalArgumentException, the stack trace is printed and the event is reported as not handled.
 */
package com.garrovia.ld.dahuangfeng.widget;

import android.content.Context;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.MotionEvent;

/**
 * 捕获ViewPager触摸处理中抛出的IllegalArgumentException
 */
public class ViewPagerFixed extends ViewPager {

    public ViewPagerFixed(Context context) {
        super(context);
    }

    public ViewPagerFixed(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Stays false when the parent throws, so the failed touch counts as not consumed.
        boolean result = false;
        try {
            result = super.onTouchEvent(event);
        } catch (IllegalArgumentException e) {
            e.printStackTrace();
        }
        return result;
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent event) {
        // Returning false after a caught exception means the pager does not intercept, and the
        // gesture stays with the child view.
        boolean result = false;
        try {
            result = super.onInterceptTouchEvent(event);
        } catch (IllegalArgumentException e) {
            e.printStackTrace();
        }
        return result;
    }
}

/*
 * Draws a horizontally centred row of dots, one per page of the attached pager, with the current
 * page's dot in white and the others in hui1. setViewPager must be called before the first draw,
 * because onDraw reads the pager's adapter and current item on every pass. The page-change
 * listener it registers only asks for a redraw; the colours are chosen again in onDraw.
 */
package com.garrovia.ld.dahuangfeng.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.support.v4.content.ContextCompat;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.View;

import com.garrovia.ld.dahuangfeng.R;

/**
 * One dot per page of a ViewPager, centred; the current page's dot in white, as the pages are coloured.
 */
public class CircleIndicator extends View {

    private ViewPager viewPager;
    private Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    /**
     * Dot radius in pixels: 4 dp, so at a display density of 2 the radius is 8 px.
     */
    private float radius;

    public CircleIndicator(Context context, AttributeSet attrs) {
        super(context, attrs);
        radius = 4 * getResources().getDisplayMetrics().density;
    }

    public void setViewPager(ViewPager viewPager) {
        this.viewPager = viewPager;
        viewPager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                invalidate();
            }
        });
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // Each dot takes four radii: the dot itself and the gap after it.
        int count = viewPager.getAdapter().getCount();
        // Centre of the first dot. The row spans (4·count − 2) radii, because the last dot has no
        // gap after it. For example, with three dots, radius 8 and width 200, the row is 80 px
        // wide, so the first centre is (200 − 80) / 2 + 8 = 68, and the next centres are 100 and
        // 132.
        float x = (getWidth() - (count * 4 - 2) * radius) / 2 + radius;
        for (int i = 0; i < count; i++) {
            // The colour is looked up per dot on each draw, so a page change repainted by the
            // listener moves the highlight without any stored state.
            paint.setColor(ContextCompat.getColor(getContext(), i == viewPager.getCurrentItem() ? R.color.white : R.color.hui1));
            canvas.drawCircle(x + i * 4 * radius, getHeight() / 2f, radius, paint);
        }
    }
}

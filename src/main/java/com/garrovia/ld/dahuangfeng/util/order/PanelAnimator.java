/*
 * On each toggle call, moves a panel along translationY, rotates an arrow, and animates topFrame's
 * height. The first toggle measures the travel distance from the laid-out heights of the panel and
 * the bottom bar, so it must run after layout; later toggles reuse that value. When the panel is
 * at rest, the translation runs first; otherwise the height change runs first. A toggle made while
 * a set is still running is ignored.
 */
package com.garrovia.ld.dahuangfeng.util.order;

import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.blankj.utilcode.util.ConvertUtils;

public class PanelAnimator {


    private LinearLayout panel;             //目标linearLayout
    private FrameLayout bottomBar;          //目标FrameLayout
    private FrameLayout topFrame;
    private ImageView arrow;

    private int topFrameHeightPx;
    private int parkingType;                //车位类型
    /**
     * How far the panel moves away from its rest position. A value of 0 means it has not been
     * measured yet, so toggle computes it on first use. Example: a panel of 500px, a bottom bar of
     * 100px and 60dp at 180px (density 3) give 220px, and the panel moves to translationY -220.
     */
    private float collapsedOffset;          //折叠时偏离位置(距离开始位置)
    private float startTranslationY;        //初始Y


    private ValueAnimator heightAnimator;
    private AnimatorSet animatorSet;

    public PanelAnimator(LinearLayout panel, FrameLayout bottomBar, ImageView arrow, FrameLayout topFrame, int parkingType) {
        this.panel = panel;
        this.bottomBar = bottomBar;
        this.arrow = arrow;
        this.topFrame = topFrame;
        this.parkingType = parkingType;

        // topFrame height at the end of a collapse. For parking type 1 it becomes 0 on the first
        // toggle.
        this.topFrameHeightPx = ConvertUtils.dp2px(30);

        //创建高度Animator
        heightAnimator = new ValueAnimator();
        heightAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animator) {
                // 获取当前动画的进度值，整型
                Integer cuttentValue = (Integer) animator.getAnimatedValue();
                // Builds new LayoutParams on every frame to set topFrame's height, keeping the
                // width at MATCH_PARENT.
                LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, cuttentValue);
                topFrame.setLayoutParams(params);
            }
        });
    }


    public void toggle() {
        // Ignoring taps during an animation keeps a second set from starting with start values
        // read mid-animation.
        if (animatorSet != null && animatorSet.isRunning()) {
            return;
        }
        animatorSet = new AnimatorSet();

        startTranslationY = panel.getTranslationY();
        // Both branches compute the same offset. Parking type 1 also sets topFrameHeightPx to 0,
        // so for that type topFrame animates from 0 to 0 and never grows.
        if (collapsedOffset == 0) {
            if (parkingType == 1) {
                collapsedOffset = (panel.getHeight() - bottomBar.getHeight() - ConvertUtils.dp2px(60));
                topFrameHeightPx = 0;
            } else {
                collapsedOffset = (panel.getHeight() - bottomBar.getHeight() - ConvertUtils.dp2px(60));
            }
        }

        // translationY 0 means the panel is at its rest position. This branch moves it by the
        // offset, grows topFrame from 0, and turns the arrow to -180. The else branch returns the
        // panel to 0, shrinks topFrame, and turns the arrow to -360.
        if (startTranslationY == 0) {
            ObjectAnimator tran = ObjectAnimator.ofFloat(panel, "translationY", startTranslationY, 0 - collapsedOffset);
            ObjectAnimator arrowTran = ObjectAnimator.ofFloat(arrow, "rotation", arrow.getRotation(), -180);

            heightAnimator.setIntValues(0, topFrameHeightPx);
            // Chaining before twice on the same builder makes the height and arrow animators both
            // start together once the translation ends.
            animatorSet.play(tran).before(heightAnimator).before(arrowTran);
        } else {
            ObjectAnimator tran = ObjectAnimator.ofFloat(panel, "translationY", startTranslationY, 0);
            ObjectAnimator arrowTran = ObjectAnimator.ofFloat(arrow, "rotation", arrow.getRotation(), -360);

            heightAnimator.setIntValues(topFrameHeightPx, 0);
            // In reverse: the height shrinks first, then the arrow and the translation run
            // together.
            animatorSet.play(heightAnimator).before(arrowTran).before(tran);
        }
        animatorSet.start();
    }

}

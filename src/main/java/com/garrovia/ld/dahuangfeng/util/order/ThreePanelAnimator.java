/*
 * Uses three ValueAnimators, one per FrameLayout, and each writes new LinearLayout params on every
 * frame. All panels start at height 0. setState maps codes 1 to 5 onto an arrangement, reading
 * each panel's current layout height to choose start values and the order in which the animations
 * run. States 2, 3 and 5 share one AnimatorSet and cancel it before starting a new one, while
 * states 1 and 4 start firstAnimator on its own.
 */
package com.garrovia.ld.dahuangfeng.util.order;

import android.animation.AnimatorSet;
import android.animation.ValueAnimator;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import com.blankj.utilcode.util.ConvertUtils;

/**
 * Animates the heights of three stacked panels. setState chooses which ones are open.
 */
public class ThreePanelAnimator {

    private FrameLayout firstPanel;             //目标FrameLayout
    private FrameLayout secondPanel;          //目标FrameLayout
    private FrameLayout thirdPanel;

    ValueAnimator secondAnimator;
    ValueAnimator firstAnimator;
    ValueAnimator thirdAnimator;

    private AnimatorSet animatorSet;

    /**
     * Target heights in pixels, converted once from dp: 140dp for the first panel, 125dp for the
     * third and 85dp for the second.
     */
    private int tallHeight;     //大高度
    private int mediumHeight;
    private int shortHeight;

    public ThreePanelAnimator(FrameLayout firstPanel, FrameLayout secondPanel, FrameLayout thirdPanel) {
        this.firstPanel = firstPanel;
        this.secondPanel = secondPanel;
        this.thirdPanel = thirdPanel;

        shortHeight = ConvertUtils.dp2px(85);
        tallHeight = ConvertUtils.dp2px(140);
        mediumHeight = ConvertUtils.dp2px(125);

        //初始化高度
        secondPanel.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0));
        // Every panel starts collapsed, and setState relies on a height of 0 meaning closed.
        thirdPanel.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0));
        firstPanel.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0));

        createAnimators();
    }
    /**
     * The three animators differ only in which panel they resize. setState sets their int range
     * before each run.
     */
    private void createAnimators(){
        secondAnimator = new ValueAnimator();
        secondAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animator) {
                // This part will handle the number as it updates
                Integer cuttentValue = (Integer) animator.getAnimatedValue();
                LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, cuttentValue);
                secondPanel.setLayoutParams(params);
            }
        });
        firstAnimator = new ValueAnimator();
        firstAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animator) {
                // This part will handle the number as it updates
                Integer cuttentValue = (Integer) animator.getAnimatedValue();
                LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, cuttentValue);
                firstPanel.setLayoutParams(params);
            }
        });

        thirdAnimator = new ValueAnimator();
        thirdAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animator) {
                // This part will handle the number as it updates
                Integer cuttentValue = (Integer) animator.getAnimatedValue();
                LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, cuttentValue);
                thirdPanel.setLayoutParams(params);
            }
        });
    }


    /**
     * 1 collapses the first panel; 2 opens the second panel while closing the others; 3 closes the
     * second panel and opens the third; 4 opens the first panel; 5 closes the second and third
     * panels. Any other code does nothing.
     */
    public void setState(int state){
        switch (state){
            case 1:
                // Runs outside animatorSet, so the cancel calls in the other states do not reach
                // this run.
                firstAnimator.setIntValues(firstPanel.getLayoutParams().height,0);
                firstAnimator.start();
                break;
            case 2:
                if (animatorSet != null && animatorSet.isRunning()) {
                    animatorSet.cancel();
                }
                // Returns early when the second panel is already at full height or the third panel
                // is fully open. For example, calling state 3 (third panel at 125dp) and then
                // state 2 leaves the layout unchanged.
                if(secondPanel.getLayoutParams().height == shortHeight || thirdPanel.getLayoutParams().height == mediumHeight){
                    break;
                }
                firstAnimator.setIntValues(firstPanel.getLayoutParams().height,0);
                // The second panel always grows from 0, not from its current height.
                secondAnimator.setIntValues(0,shortHeight);
                thirdAnimator.setIntValues(thirdPanel.getLayoutParams().height,0);

                animatorSet = new AnimatorSet();
                // If neither neighbour is open, only the second panel grows. If the third panel is
                // open, whether or not the first is, the second grows and then the third shrinks.
                // Otherwise the first shrinks and then the second grows.
                if(firstPanel.getLayoutParams().height == 0 && thirdPanel.getLayoutParams().height == 0){
                    animatorSet.play(secondAnimator);
                }else{
                    if(thirdPanel.getLayoutParams().height != 0){
                        animatorSet.play(secondAnimator).before(thirdAnimator);
                    }else{
                        animatorSet.play(firstAnimator).before(secondAnimator);
                    }
                }
                animatorSet.start();
                break;
            case 3:
                // Skipped when the third panel is already at 125dp, so repeated calls do not
                // restart the animation.
                if (thirdPanel.getLayoutParams().height != mediumHeight) {
                    if (animatorSet != null && animatorSet.isRunning()) {
                        animatorSet.cancel();
                    }
                    secondAnimator.setIntValues(secondPanel.getLayoutParams().height,0);
                    thirdAnimator.setIntValues(0,mediumHeight);
                    animatorSet = new AnimatorSet();
                    // The second panel shrinks to 0 first, then the third grows from 0 to 125dp.
                    animatorSet.play(secondAnimator).before(thirdAnimator);
                    animatorSet.start();
                }
                break;
            case 4:
                // A threshold of 10px instead of 0 lets a nearly collapsed first panel count as
                // closed, so it reopens from 0 to 140dp. Above 10px the call does nothing.
                if(firstPanel.getLayoutParams().height <= 10){
                    firstAnimator.setIntValues(0,tallHeight);
                    firstAnimator.start();
                }
                break;
            case 5:
                if (animatorSet != null && animatorSet.isRunning()) {
                    animatorSet.cancel();
                }
                thirdAnimator.setIntValues(thirdPanel.getLayoutParams().height,0);
                secondAnimator.setIntValues(secondPanel.getLayoutParams().height,0);
                animatorSet = new AnimatorSet();
                // Animates only the panels that are open: the third alone, the second alone, or
                // the third and then the second. When both are 0, the else branch runs and
                // animates both from 0 to 0.
                if(thirdPanel.getLayoutParams().height != 0 && secondPanel.getLayoutParams().height == 0){
                    animatorSet.play(thirdAnimator);
                }else if(secondPanel.getLayoutParams().height != 0 && thirdPanel.getLayoutParams().height == 0){
                    animatorSet.play(secondAnimator);
                }else{
                    animatorSet.play(thirdAnimator).before(secondAnimator);
                }
                animatorSet.start();
                break;
        }
    }

}

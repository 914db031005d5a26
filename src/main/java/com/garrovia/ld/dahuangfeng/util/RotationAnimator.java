/*
 * Spins an ImageView without stopping, one linear 0–360° turn per second, by restarting the
 * animator each time a turn ends. requestStop only sets a flag, so the turn in progress finishes
 * before the spinning stops; start clears the flag.
 */
package com.garrovia.ld.dahuangfeng.util;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ObjectAnimator;
import android.view.animation.LinearInterpolator;
import android.widget.ImageView;

public class RotationAnimator {

    private ImageView imageView;
    private ObjectAnimator animator;
    private boolean stopped;

    public RotationAnimator(final ImageView imageView) {
        this.imageView = imageView;
        stopped = false;
        animator = ObjectAnimator.ofFloat(this.imageView, "rotation", 0f, 360f);
        animator.setInterpolator(new LinearInterpolator());
        animator.setDuration(1000);
        animator.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                // Restarts after each completed turn unless requestStop has been called.
                if (!stopped) start();
            }
        });
    }

    public void requestStop() {
        stopped = true;
    }

    public void start() {
        stopped = false;
        if (animator != null && !animator.isRunning()) {
            animator.start();
        }
    }

}

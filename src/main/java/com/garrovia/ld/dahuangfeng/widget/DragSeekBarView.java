/*
 * Makes a seek bar act as a slide-to-confirm control by registering itself as its own change
 * listener. Only the release of the thumb does anything; the progress-change and start-tracking
 * callbacks are left empty.
 */
package com.garrovia.ld.dahuangfeng.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.SeekBar;

/**
 * Slide-to-confirm bar. Letting go at the end calls onMaxProgress; letting go anywhere else, or
 * after the call, puts the thumb back at the start.
 */
public class DragSeekBarView extends SeekBar implements SeekBar.OnSeekBarChangeListener {

    private OnMaxProgressListener listener;

    public DragSeekBarView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOnSeekBarChangeListener(this);
    }

    public void setOnMaxProgress(OnMaxProgressListener listener) {
        this.listener = listener;
    }

    @Override
    public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
    }

    @Override
    public void onStartTrackingTouch(SeekBar seekBar) {
    }

    @Override
    public void onStopTrackingTouch(SeekBar seekBar) {
        // Fires only when the thumb is released at exactly getMax(). A release one step short, or
        // one with no listener set, just falls through to the reset.
        if (getProgress() == getMax() && listener != null) {
            listener.onMaxProgress();
        }
        // The reset comes after the callback, so progress still equals max while the listener
        // runs. The onProgressChanged call that the reset triggers does nothing here.
        setProgress(0);
    }

    public interface OnMaxProgressListener {
        void onMaxProgress();
    }
}

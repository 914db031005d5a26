/*
 * Dialog whose window sits at the top of the screen, full width and as tall as its content,
 * showing one inflated layout. getContentView hands callers that root view so they can find and
 * wire its children.
 */
package com.garrovia.ld.dahuangfeng.base;

import android.app.Activity;
import android.app.Dialog;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

/**
 * Filter dialog that drops down from the top of the screen, full width, showing the given layout.
 */
public class DownFilterDialog extends Dialog {

    private View contentView;

    public DownFilterDialog(Activity activity, int layoutRes) {
        super(activity);
        // Must run before setContentView, because the platform rejects window features requested
        // after content is set.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        contentView = LayoutInflater.from(activity).inflate(layoutRes, null);
        setContentView(contentView);
        getWindow().setGravity(Gravity.TOP);
        getWindow().setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT);
    }

    public View getContentView() {
        return contentView;
    }
}

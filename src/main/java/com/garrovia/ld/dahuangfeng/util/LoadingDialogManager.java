/*
 * Keeps at most one LoadingDialog on screen app-wide: a lazily created singleton holds the current
 * dialog, every show method dismisses it before building and showing a new one on the given
 * Activity, and dismissDialog clears the reference.
 */
package com.garrovia.ld.dahuangfeng.util;

import android.app.Activity;

import com.garrovia.ld.dahuangfeng.view.dialog.LoadingDialog;

public class LoadingDialogManager {

    private LoadingDialog dialog;

    private LoadingDialogManager() {
    }

    public static synchronized LoadingDialogManager getInstance() {
        return InstanceHolder.instance;
    }
    
    
    
    /**显示加载....*/
    public void showLoading(Activity context) {
        // Dismissing first makes a second show call replace the dialog rather than stack another.
        dismissDialog();
        dialog = new LoadingDialog(context);
        dialog.show();
    }

    public void showDefaultLoading(Activity context) {
        dismissDialog();
        dialog = new LoadingDialog(context, false, "加载中...");
        dialog.show();
    }
    /**自定义Msg*/
    public void showLoadingWithMessage(Activity context, String message) {
        dismissDialog();
        dialog = new LoadingDialog(context, message);
        dialog.show();
    }

    public void showNonCancelableLoading(Activity context, String message) {
        dismissDialog();
        dialog = new LoadingDialog(context, false, message);
        dialog.show();
    }
    
    public void updateMessage(String message) {
        if (dialog != null) {
            dialog.updateMessage(message);
        }
    }
    
    /**隐藏*/
    public void dismissDialog() {
        if (dialog != null && dialog.isShowing()) {
            // Exceptions from dismiss are caught and ignored so hiding never crashes the caller.
            try {
                dialog.dismiss();
            } catch (Exception e) {
               
            }
        }
        // Cleared even when the dialog was not showing, so updateMessage does nothing afterwards.
        dialog = null;
    }

    private static class InstanceHolder {
        private static final LoadingDialogManager instance = new LoadingDialogManager();
    }
}

/*
 * Keeps static references to the running Application and its SPUtils preference store, both set in
 * onCreate, so any code can reach a Context and the preferences without being passed them. It also
 * carries the dialogShowing flag that other code reads and writes.
 */
package com.garrovia.ld.dahuangfeng.base;

import android.app.Application;
import android.content.Context;

import com.blankj.utilcode.util.SPUtils;
import com.blankj.utilcode.util.Utils;

/**
 * The application: the app-wide context and the one preference store.
 */
public class MyApplication extends Application {

    private static MyApplication instance;
    private static SPUtils preferences;

    /**
     * Set while the thank-you fee dialog is up; SoundPlayer polls only when it is clear.
     */
    private boolean dialogShowing;

    @Override
    public void onCreate() {
        super.onCreate();
        instance = this;
        Utils.init(this);
        preferences = SPUtils.getInstance("dahuangfeng");
    }

    /**
     * Returns null until onCreate has run, and so do the other static getters.
     */
    public static MyApplication getInstance() {
        return instance;
    }

    public static Context getContext() {
        return instance;
    }

    public static SPUtils getPreferences() {
        return preferences;
    }

    public boolean isDialogShowing() {
        return dialogShowing;
    }

    public void setDialogShowing(boolean dialogShowing) {
        this.dialogShowing = dialogShowing;
    }
}

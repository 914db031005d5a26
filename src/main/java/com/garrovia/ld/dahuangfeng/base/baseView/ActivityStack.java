/*
 * Static Stack of Activity objects: push adds one on top, and remove deletes the given one from
 * any position, doing nothing if it is absent.
 */
package com.garrovia.ld.dahuangfeng.base.baseView;

import android.app.Activity;

import java.util.Stack;

/**
 * Activities from onCreate to onDestroy, the newest on top.
 */
public class ActivityStack {
    private static Stack<Activity> activities = new Stack<>();

    public static void push(Activity activity) {
        activities.push(activity);
    }

    public static void remove(Activity activity) {
        activities.remove(activity);
    }
}

/*
 * Thin static wrapper over the default EventBus that registers and unregisters subscribers and
 * posts EventModel instances, plus two shortcuts for fixed codes.
 */
package com.garrovia.ld.dahuangfeng.util;

import com.garrovia.ld.dahuangfeng.model.EventModel;

import org.greenrobot.eventbus.EventBus;

public class EventBusUtil {
    public static void register(Object subscriber) {
        EventBus.getDefault().register(subscriber);
    }

    public static void unregister(Object subscriber) {
        EventBus.getDefault().unregister(subscriber);
    }

    public static void postEvent(EventModel event) {
        EventBus.getDefault().post(event);
    }

    /**
     * Posts an EventModel built with 10; the reload shortcut uses 11.
     */
    public static void postRefreshEvent() {
        postEvent(new EventModel(10));
    }

    public static void postReloadEvent() {
        postEvent(new EventModel(11));
    }
}

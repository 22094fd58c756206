package com.ixveno.lightlibrary.util;

import org.greenrobot.eventbus.EventBus;

/**
 * Thin access to the default EventBus.
 */
public class EventBusHelper {

    /**
     * Registering twice is ignored, where EventBus itself would throw.
     */
    public static void register(Object subscriber) {
        if (!EventBus.getDefault().isRegistered(subscriber)) {
            EventBus.getDefault().register(subscriber);
        }
    }

    public static void unregister(Object subscriber) {
        if (EventBus.getDefault().isRegistered(subscriber)) {
            EventBus.getDefault().unregister(subscriber);
        }
    }

    public static void post(Object event) {
        EventBus.getDefault().post(event);
    }
}

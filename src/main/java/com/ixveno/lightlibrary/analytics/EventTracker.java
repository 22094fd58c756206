package com.ixveno.lightlibrary.analytics;

import android.util.Log;

/**
 * Records user-behaviour events (page clicks and content exposure) to the log under the tag
 * "EventTracker", one line per event with its fields.
 */
public class EventTracker {
    private static final String TAG = "EventTracker";

    public static void pageClickEvent(String fromPage, String page, String element) {
        pageClickEvent(fromPage, page, element, "", "", "", "", "");
    }

    public static void pageClickEvent(String fromPage, String page, String element, String objectId, String authorId) {
        pageClickEvent(fromPage, page, element, objectId, authorId, "", "", "");
    }

    public static void pageClickEvent(String fromPage, String page, String element, String objectId, String authorId,
                                      String authorStatus) {
        pageClickEvent(fromPage, page, element, objectId, authorId, authorStatus, "", "");
    }

    /**
     * fromPage is the page the user came from, page the current one and element what was tapped;
     * the rest describe the tapped object and are empty when not applicable.
     */
    public static void pageClickEvent(String fromPage, String page, String element, String objectId, String authorId,
                                      String authorStatus, String extra, String result) {
        Log.i(TAG, "click from=" + fromPage + " page=" + page + " element=" + element + " object=" + objectId
                + " author=" + authorId + " status=" + authorStatus + " extra=" + extra + " result=" + result);
    }

    public static void exposure(String type, String objectId) {
        exposure("", type, objectId);
    }

    public static void exposure(String page, String type, String objectId) {
        Log.i(TAG, "exposure page=" + page + " type=" + type + " object=" + objectId);
    }
}

/*
 * Mutable result holder with a success flag, an optional message and an action code taken from the
 * int constants declared here.
 */
package com.ixveno.light.treehole.intercom;

public class IntercomResult {
    public static final int FINISH_PAGE = 1;
    public static final int INTERCOM_NET_ERROR = 5;
    public static final int INTERCOM_OUT_ROOM = 3;
    public static final int NOTHING = 2;
    public static final int SHOWPOPUPWINDOW = 4;
    public static final int SHOW_ANDROID_TOAST = 6;
    public static final int SHOW_MEDIA_SELECTOR = 7;
    /**
     * -1 matches none of the constants, so a result built with the no-argument constructor has no
     * action until setAction is called.
     */
    private int action = -1;
    private String msg = null;
    /**
     * This defaults to true and neither constructor changes it, so only setSuccess(false) marks a
     * failure.
     */
    private boolean success = true;

    public int getAction() {
        return this.action;
    }

    public String getmMsg() {
        return this.msg;
    }

    public boolean isSuccess() {
        return this.success;
    }

    public void setAction(int action) {
        this.action = action;
    }

    public void setSuccess(boolean success) {
        this.success = success;
    }

    public void setmMsg(String msg) {
        this.msg = msg;
    }

    public IntercomResult() {
    }

    /**
     * Sets the message and action but leaves success true.
     */
    public IntercomResult(String msg, int action) {
        this.msg = msg;
        this.action = action;
    }
}

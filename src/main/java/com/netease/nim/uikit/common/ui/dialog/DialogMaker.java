package com.netease.nim.uikit.common.ui.dialog;

/**
 * The uikit's loading dialog. Nothing in this app shows it (no show call exists), so there is
 * never one to update or dismiss; the calls below only keep the callers' flow.
 */
public class DialogMaker {

    public static void updateLoadingMessage(String message) {
    }

    public static void dismissProgressDialog() {
    }
}

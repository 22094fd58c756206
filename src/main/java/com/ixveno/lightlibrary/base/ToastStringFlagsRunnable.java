/*
 * Runnable queued by BaseActivity.showToast(String, boolean, boolean). On the UI thread it passes
 * the message and both flags unchanged to ToastHelper.showToast, using the application context
 * rather than the activity it holds.
 */
package com.ixveno.lightlibrary.base;

import com.ixveno.lightlibrary.BaseApplication;
import com.ixveno.lightlibrary.widget.toast.ToastHelper;

class ToastStringFlagsRunnable implements Runnable {

    final BaseActivity activity;
    final String message;
    final boolean isLong;
    final boolean isCentered;

    ToastStringFlagsRunnable(BaseActivity activity, String message, boolean isLong, boolean isCentered) {
        this.activity = activity;
        this.message = message;
        this.isLong = isLong;
        this.isCentered = isCentered;
    }

    @Override
    public void run() {
        ToastHelper.showToast(BaseApplication.app, message, isLong, isCentered);
    }
}

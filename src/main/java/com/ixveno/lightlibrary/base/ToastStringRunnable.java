/*
 * Runnable queued by BaseActivity.showToast(String, boolean). It passes the message and the flag
 * unchanged to ToastHelper.showToast, using the application context rather than the activity it
 * holds.
 */
package com.ixveno.lightlibrary.base;

import com.ixveno.lightlibrary.BaseApplication;
import com.ixveno.lightlibrary.widget.toast.ToastHelper;

class ToastStringRunnable implements Runnable {

    final BaseActivity activity;
    final String message;
    final boolean isLong;

    ToastStringRunnable(BaseActivity activity, String message, boolean isLong) {
        this.activity = activity;
        this.message = message;
        this.isLong = isLong;
    }

    @Override
    public void run() {
        ToastHelper.showToast(BaseApplication.app, message, isLong);
    }
}

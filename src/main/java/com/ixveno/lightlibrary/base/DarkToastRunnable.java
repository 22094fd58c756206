/*
 * Runnable queued by BaseActivity.showDarkToast(String). It shows a dark toast with the message
 * through ToastHelper, using the application context and passing false as the last flag.
 */
package com.ixveno.lightlibrary.base;

import com.ixveno.lightlibrary.BaseApplication;
import com.ixveno.lightlibrary.widget.toast.ToastHelper;

class DarkToastRunnable implements Runnable {

    final BaseActivity activity;
    final String message;

    DarkToastRunnable(BaseActivity activity, String message) {
        this.activity = activity;
        this.message = message;
    }

    @Override
    public void run() {
        ToastHelper.showDarkToast(BaseApplication.app, message, false);
    }
}

/*
 * Runnable queued by BaseActivity.showDarkToast(int). It calls ToastHelper.showToast, not
 * showDarkToast, with the application context, the int message and false as the flag.
 */
package com.ixveno.lightlibrary.base;

import com.ixveno.lightlibrary.BaseApplication;
import com.ixveno.lightlibrary.widget.toast.ToastHelper;

class ToastIntSimpleRunnable implements Runnable {

    final BaseActivity activity;
    final int value;

    ToastIntSimpleRunnable(BaseActivity activity, int value) {
        this.activity = activity;
        this.value = value;
    }

    @Override
    public void run() {
        ToastHelper.showToast(BaseApplication.app, value, false);
    }
}

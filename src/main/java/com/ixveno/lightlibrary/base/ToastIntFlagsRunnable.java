/*
 * Runnable queued by BaseActivity.showToast(int, boolean, boolean). On the UI thread it calls
 * ToastHelper.showToast with the application context, the int message and both boolean flags
 * passed on unchanged.
 */
package com.ixveno.lightlibrary.base;

import com.ixveno.lightlibrary.BaseApplication;
import com.ixveno.lightlibrary.widget.toast.ToastHelper;

class ToastIntFlagsRunnable implements Runnable {

    final BaseActivity activity;
    final int value;
    final boolean isLong;
    final boolean isCentered;

    ToastIntFlagsRunnable(BaseActivity activity, int value, boolean isLong, boolean isCentered) {
        this.activity = activity;
        this.value = value;
        this.isLong = isLong;
        this.isCentered = isCentered;
    }

    @Override
    public void run() {
        ToastHelper.showToast(BaseApplication.app, value, isLong, isCentered);
    }
}

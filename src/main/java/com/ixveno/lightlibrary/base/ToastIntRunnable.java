/*
 * Runnable queued by BaseActivity.showToast(int, boolean). It calls ToastHelper.showToast with the
 * application context, the int message and the boolean flag passed on unchanged.
 */
package com.ixveno.lightlibrary.base;

import com.ixveno.lightlibrary.BaseApplication;
import com.ixveno.lightlibrary.widget.toast.ToastHelper;

class ToastIntRunnable implements Runnable {

    final BaseActivity activity;
    final int value;
    final boolean isLong;

    ToastIntRunnable(BaseActivity activity, int value, boolean isLong) {
        this.activity = activity;
        this.value = value;
        this.isLong = isLong;
    }

    @Override
    public void run() {
        ToastHelper.showToast(BaseApplication.app, value, isLong);
    }
}

/*
 * A Runnable that shows a text toast through ToastHelper. BaseApplication.showToast(String,
 * boolean) posts it to the main thread, so callers on any thread can use it.
 */
package com.ixveno.lightlibrary;

import com.ixveno.lightlibrary.widget.toast.ToastHelper;

class ShowToastTask implements Runnable {
    final BaseApplication application;
    final String msg;
    final boolean longToast;

    ShowToastTask(BaseApplication application, String msg, boolean longToast) {
        this.application = application;
        this.msg = msg;
        this.longToast = longToast;
    }

    @Override
    public void run() {
        ToastHelper.showToast(application, msg, longToast);
    }
}

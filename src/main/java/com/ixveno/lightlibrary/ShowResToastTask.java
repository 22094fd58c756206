/*
 * A Runnable that shows a toast for a string resource ID. BaseApplication.showToast(int, boolean)
 * posts it to the main thread, and run boxes the ID before passing it to ToastHelper.
 */
package com.ixveno.lightlibrary;

import com.ixveno.lightlibrary.widget.toast.ToastHelper;

class ShowResToastTask implements Runnable {
    final BaseApplication application;
    final int resId;
    final boolean longToast;

    ShowResToastTask(BaseApplication application, int resId, boolean longToast) {
        this.application = application;
        this.resId = resId;
        this.longToast = longToast;
    }

    @Override
    public void run() {
        ToastHelper.showToast(application, Integer.valueOf(resId), longToast);
    }
}

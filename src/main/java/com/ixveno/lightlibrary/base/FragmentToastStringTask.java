/*
 * Runnable that, when run, shows a toast with the given message text using the application context
 * from BaseApplication.app rather than the fragment, passing the longDuration flag through.
 */
package com.ixveno.lightlibrary.base;

import com.ixveno.lightlibrary.BaseApplication;
import com.ixveno.lightlibrary.widget.toast.ToastHelper;

class FragmentToastStringTask implements Runnable {
    final BaseFragment fragment;
    final String message;
    final boolean longDuration;

    FragmentToastStringTask(BaseFragment fragment, String message, boolean longDuration) {
        this.fragment = fragment;
        this.message = message;
        this.longDuration = longDuration;
    }

    @Override
    public void run() {
        ToastHelper.showToast(BaseApplication.app, message, longDuration);
    }
}

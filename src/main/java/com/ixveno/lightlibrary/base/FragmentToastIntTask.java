/*
 * Runnable that, when run, shows a toast for a string resource id with the application context
 * from BaseApplication.app rather than the fragment, boxing the id and passing longDuration
 * through.
 */
package com.ixveno.lightlibrary.base;

import com.ixveno.lightlibrary.BaseApplication;
import com.ixveno.lightlibrary.widget.toast.ToastHelper;

class FragmentToastIntTask implements Runnable {
    final BaseFragment fragment;
    final int resId;
    final boolean longDuration;

    FragmentToastIntTask(BaseFragment fragment, int resId, boolean longDuration) {
        this.fragment = fragment;
        this.resId = resId;
        this.longDuration = longDuration;
    }

    @Override
    public void run() {
        ToastHelper.showToast(BaseApplication.app, Integer.valueOf(resId), longDuration);
    }
}

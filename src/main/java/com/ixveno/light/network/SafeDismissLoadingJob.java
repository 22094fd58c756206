/*
 * RxJava Action whose run calls dismissLoading on the stored activity, if there is one.
 */
package com.ixveno.light.network;

import com.ixveno.lightlibrary.base.BaseActivity;

import io.reactivex.functions.Action;

final class SafeDismissLoadingJob implements Action {
    final BaseActivity activity;

    SafeDismissLoadingJob(BaseActivity baseActivity) {
        this.activity = baseActivity;
    }

    @Override
    public final void run() {
        BaseActivity baseActivity = this.activity;
        // A null activity is allowed and turns run into a no-op, so construction needs no
        // activity.
        if (baseActivity != null) {
            baseActivity.dismissLoading();
        }
    }
}

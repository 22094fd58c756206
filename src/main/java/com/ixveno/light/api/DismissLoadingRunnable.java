/*
 * RxJava Action that hides an activity's loading indicator. HelpCall.getNoticeList installs it
 * with doFinally, so it runs once the request ends, fails or is disposed.
 */
package com.ixveno.light.api;

import io.reactivex.functions.Action;

import com.ixveno.lightlibrary.base.BaseActivity;

final class DismissLoadingRunnable implements Action {
    final BaseActivity activity;

    @Override
    public final void run() {
        BaseActivity baseActivity = this.activity;
        // A null activity is accepted and skipped.
        if (baseActivity != null) {
            baseActivity.dismissLoading();
        }
    }

    DismissLoadingRunnable(BaseActivity baseActivity) {
        this.activity = baseActivity;
    }
}

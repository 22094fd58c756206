/*
 * RxJava Action that hides the loading indicator of the given activity when run and does nothing
 * if the activity is null; ReportRepository.report installs it through doFinally.
 */
package com.ixveno.lightlibrary.http;

import com.ixveno.lightlibrary.base.BaseActivity;

import io.reactivex.functions.Action;

final class DismissLoadingAction implements Action {

    final BaseActivity activity;

    @Override
    public final void run() {
        BaseActivity activity = this.activity;
        if (activity != null) {
            activity.dismissLoading();
        }
    }

    DismissLoadingAction(BaseActivity activity) {
        this.activity = activity;
    }

}

/*
 * RxJava Action that calls dismissLoading on the stored activity when run. The activity must be
 * non-null, since run does not check it.
 */
package com.ixveno.light.api;

import io.reactivex.functions.Action;

import com.ixveno.lightlibrary.base.BaseActivity;

final class DismissLoadingRunnable5 implements Action {
    final BaseActivity activity;

    @Override
    public final void run() {
        this.activity.dismissLoading();
    }

    DismissLoadingRunnable5(BaseActivity baseActivity) {
        this.activity = baseActivity;
    }
}

/*
 * RxJava Action that calls dismissLoading on the BaseActivity it was given at construction, each
 * time it is run.
 */
package com.ixveno.light.post.api;

import com.ixveno.lightlibrary.base.BaseActivity;

import io.reactivex.functions.Action;

final class DismissLoadingRunnable implements Action {
    final BaseActivity activity;

    @Override
    public final void run() {
        this.activity.dismissLoading();
    }

    DismissLoadingRunnable(BaseActivity activity) {
        this.activity = activity;
    }
}

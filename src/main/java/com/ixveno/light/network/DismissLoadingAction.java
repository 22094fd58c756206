/*
 * RxJava Action that calls dismissLoading on the activity passed to the constructor each time it
 * runs.
 */
package com.ixveno.light.network;

import com.ixveno.lightlibrary.base.BaseActivity;

import io.reactivex.functions.Action;

final class DismissLoadingAction implements Action {
    final BaseActivity activity;

    DismissLoadingAction(BaseActivity baseActivity) {
        this.activity = baseActivity;
    }

    @Override
    public final void run() {
        // The activity is dereferenced directly, so it must be non-null when the Action is built.
        this.activity.dismissLoading();
    }
}

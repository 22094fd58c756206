/*
 * RxJava Action that calls dismissLoading on the activity held in its field when run, and it keeps
 * a reference to that activity.
 */
package com.ixveno.light.live.api;

import com.ixveno.lightlibrary.base.BaseActivity;

import io.reactivex.functions.Action;

final class LoadingDismissAction7 implements Action {
   LoadingDismissAction7(BaseActivity activity) {
      this.activity = activity;
   }

   @Override
   public final void run() {
      this.activity.dismissLoading();
   }

   final BaseActivity activity;
}

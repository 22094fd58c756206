/*
 * RxJava Action that calls dismissLoading on the held activity. It has no null check, so the
 * activity must be non-null when run is called.
 */
package com.ixveno.light.callback;

import com.ixveno.lightlibrary.base.BaseActivity;

final class LoadingDismissJob implements io.reactivex.functions.Action {
   final BaseActivity activity;

   @Override
   public final void run() {
      this.activity.dismissLoading();
   }

   LoadingDismissJob(BaseActivity activity) {
      this.activity = activity;
   }
}

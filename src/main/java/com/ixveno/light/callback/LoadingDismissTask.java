/*
 * RxJava Action that dismisses the held activity's loading indicator when run. It does nothing if
 * it was built with a null activity.
 */
package com.ixveno.light.callback;

import com.ixveno.lightlibrary.base.BaseActivity;

final class LoadingDismissTask implements io.reactivex.functions.Action {
   final BaseActivity activity;

   @Override
   public final void run() {
      BaseActivity activity = this.activity;
      if (activity != null) {
         activity.dismissLoading();
      }

   }

   LoadingDismissTask(BaseActivity activity) {
      this.activity = activity;
   }
}

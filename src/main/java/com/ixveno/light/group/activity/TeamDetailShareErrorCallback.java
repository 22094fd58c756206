/*
 * Handles a share request from the team detail screen the same way as TeamDetailShareCallback: an
 * error shows the share failure toast and runs onComplete to dismiss loading, while a success does
 * nothing.
 */
package com.ixveno.light.group.activity;

import com.ixveno.light.R;
import com.ixveno.lightlibrary.bean.BaseBean;
import com.ixveno.lightlibrary.http.BaseObserver;

import kotlin.jvm.internal.Intrinsics;

public final class TeamDetailShareErrorCallback extends BaseObserver<BaseBean> {
   final TeamDetailActivity activity;

   TeamDetailShareErrorCallback(TeamDetailActivity activity) {
      this.activity = activity;
   }

   @Override
   public void onComplete() {
      super.onComplete();
      this.activity.dismissLoading();
   }

   @Override
   public void onError(int code, String errorMsg) {
      // A null error message throws here, before the toast, so the toast and the loading dismissal
      // are then skipped.
      Intrinsics.checkParameterIsNotNull(errorMsg, "errorMsg");
      this.activity.showToast(R.string.error_share_data_fail, false);
      this.onComplete();
   }

   @Override
   public void onSuccess(BaseBean bean) {
   }
}

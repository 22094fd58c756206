/*
 * Handles the result of a share request from the team detail screen. An error shows the share
 * failure toast and runs onComplete, which dismisses the loading indicator; a success does nothing
 * here.
 */
package com.ixveno.light.group.activity;

import com.ixveno.light.R;
import com.ixveno.lightlibrary.bean.BaseBean;
import com.ixveno.lightlibrary.http.BaseObserver;

public final class TeamDetailShareCallback extends BaseObserver<BaseBean> {
   final TeamDetailActivity activity;

   TeamDetailShareCallback(TeamDetailActivity activity) {
      this.activity = activity;
   }

   @Override
   public void onComplete() {
      super.onComplete();
      this.activity.dismissLoading();
   }

   @Override
   public void onError(int code, String message) {
      this.activity.showToast(R.string.error_share_data_fail, false);
      this.onComplete();
   }

   @Override
   public void onSuccess(BaseBean bean) {
   }
}

/*
 * Receives the network result for the team report reasons. It hides the loading indicator on both
 * success and error, then fills the activity's adapter with the returned list.
 */
package com.ixveno.light.report.activity;

import com.ixveno.light.report.bean.ReportTeamBO;
import com.ixveno.light.report.bean.ReportTeamBean;
import com.ixveno.lightlibrary.http.BaseObserver;

import java.util.ArrayList;

public final class ReasonListCallback extends BaseObserver<ReportTeamBean> {
   final ReportTeamReasonActivity activity;

   ReasonListCallback(ReportTeamReasonActivity activity) {
      super();
      this.activity = activity;
   }

   @Override
   public void onError(int code, String message) {
      this.activity.dismissLoading();
      // Code 0 shows a local fetch-failed toast. Other codes fall back to the base observer's
      // handling.
      if (code == 0) {
         this.activity.showToast("获取失败", false);
      } else {
         super.onError(code, message);
      }

   }

   @Override
   public void onSuccess(ReportTeamBean bean) {
      this.activity.dismissLoading();
      // A null bean or a null list leaves the adapter's current data as it was.
      if (bean != null) {
         ArrayList<ReportTeamBO> data = bean.getData();
         if (data != null) {
            this.activity.getMAdapter().setNewData(data);
            return;
         }
      }

   }
}

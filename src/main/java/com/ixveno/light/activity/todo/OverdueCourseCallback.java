/*
 * Shows the overdue marker image on the pay-live notice screen when the result reports an overdue
 * course, and hides it otherwise.
 */
package com.ixveno.light.activity.todo;

import android.view.View;
import android.widget.ImageView;

import com.ixveno.light.ViewIds;
import com.ixveno.light.bean.live.OverdueCourseBean;
import com.ixveno.lightlibrary.http.BaseObserver;

public final class OverdueCourseCallback extends BaseObserver<OverdueCourseBean> {
   final NoticePayLiveActivity activity;

   @Override
   public void onError(int code, String msg) {
   }

   @Override
   public void onSuccess(OverdueCourseBean t) {
      ImageView overdueView = (ImageView)this.activity._$_findCachedViewById(ViewIds.iv_live_be_overdue);
      boolean hasOverdue = t.getHas_overdue_course();
      // GONE is the default, so only a true flag makes the marker visible.
      int visibility = View.GONE;
      if (hasOverdue) {
         visibility = View.VISIBLE;
      }

      overdueView.setVisibility(visibility);
   }

   OverdueCourseCallback(NoticePayLiveActivity activity) {
      super();
      this.activity = activity;
   }
}

/*
 * Chooses between the notice popup and going straight on. It compares today's date, formatted as
 * yyyy-MM-dd, with a stored date read for the current user. A different or missing date shows
 * IntercomNoticePopup; the same date calls onAgree(0).
 */
package com.ixveno.light.treehole.intercom;

import com.ixveno.light.treehole.widget.IntercomNoticePopup;
import com.ixveno.lightlibrary.BaseApplication;
import com.ixveno.lightlibrary.util.SpUtils;

import java.text.SimpleDateFormat;
import java.util.Date;

class DailyNoticeRunnable implements Runnable {
   final IntercomActivity activity;

   DailyNoticeRunnable(IntercomActivity activity) {
      this.activity = activity;
   }

   @Override
   public void run() {
      // Cancels any other pending post of this same runnable on the root view.
      this.activity.binding.getRoot().removeCallbacks(this);
      // The uid is appended to the second argument, so each user has a separate stored date.
      String lastNoticeDate = SpUtils.getString("SHUDONG_YONG_NOTICE", "SP_LIVEROOM_HAS_NOTICE" + BaseApplication.app.getUid());
      String today = (new SimpleDateFormat("yyyy-MM-dd")).format(new Date());
      if(today != null) {
         if(!today.equals(lastNoticeDate)) {
            (new IntercomNoticePopup(this.activity, this.activity)).showPop(this.activity.binding.getRoot(), 0);
         } else {
            this.activity.onAgree(0);
         }
      }

   }
}

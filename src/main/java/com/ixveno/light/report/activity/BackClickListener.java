/*
 * Handles taps on the reason-list screen. The parent listener filters out quick repeat taps, and a
 * tap on the back icon is passed to the activity's own back handling.
 */
package com.ixveno.light.report.activity;

import android.view.View;

import com.ixveno.light.R;
import com.ixveno.lightlibrary.listener.NoDoubleClickListener;

public final class BackClickListener extends NoDoubleClickListener {
   final ReportTeamReasonActivity activity;

   BackClickListener(ReportTeamReasonActivity activity) {
      super();
      this.activity = activity;
   }

   @Override
   public void onNoDoubleClick(View view) {
      boolean hasView;
      Integer viewId;
      // A null view leaves both values empty, so the id check below fails and the tap does
      // nothing.
      readId: {
         if (view != null) {
            viewId = view.getId();
         } else {
            hasView = false;
            viewId = null;
            break readId;
         }

         hasView = true;
      }

      if (hasView && viewId != null && viewId == R.id.iv_back) {
         this.activity.onBackPressed();
      }

   }
}

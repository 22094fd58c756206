/*
 * Routes a tap on the team creator's back control through the activity's onBackPressed, so the
 * activity's own back handling runs; repeat taps are filtered.
 */
package com.ixveno.light.group.activity;

import android.view.View;

import com.ixveno.lightlibrary.listener.NoDoubleClickListener;

class TeamCreatorBackClick extends NoDoubleClickListener {
   final TeamCreatorActivity activity;

   TeamCreatorBackClick(TeamCreatorActivity activity) {
      this.activity = activity;
   }

   @Override
   public void onNoDoubleClick(View view) {
      this.activity.onBackPressed();
   }
}

/*
 * Sends a tap on the contract setup screen's back control to the activity's onBackPressed, so the
 * screen's own back handling runs; repeat taps are filtered.
 */
package com.ixveno.light.group.activity;

import android.view.View;

import com.ixveno.lightlibrary.listener.NoDoubleClickListener;

class TeamCreatorContractBackClick extends NoDoubleClickListener {
   final TeamCreatorSettingNameContractActivity activity;

   TeamCreatorContractBackClick(TeamCreatorSettingNameContractActivity activity) {
      this.activity = activity;
   }

   @Override
   public void onNoDoubleClick(View view) {
      this.activity.onBackPressed();
   }
}

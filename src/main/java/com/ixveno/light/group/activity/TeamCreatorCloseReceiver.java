/*
 * Finishes the team creator screen when a broadcast with the action
 * lightCLOSE_ACTIVITY_TEAM_CREATOR arrives; broadcasts with any other action are ignored.
 */
package com.ixveno.light.group.activity;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

class TeamCreatorCloseReceiver extends BroadcastReceiver {
   final TeamCreatorActivity activity;

   TeamCreatorCloseReceiver(TeamCreatorActivity activity) {
      this.activity = activity;
   }

   @Override
   public void onReceive(Context context, Intent intent) {
      if ("lightCLOSE_ACTIVITY_TEAM_CREATOR".equals(intent.getAction())) {
         this.activity.finish();
      }

   }
}

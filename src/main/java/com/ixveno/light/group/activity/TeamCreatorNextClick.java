/*
 * Opens the name setup step for the selected group type and passes that type on as TEAM_TYPE.
 */
package com.ixveno.light.group.activity;

import android.content.Intent;
import android.view.View;

import com.ixveno.lightlibrary.listener.NoDoubleClickListener;

class TeamCreatorNextClick extends NoDoubleClickListener {
   final TeamCreatorActivity activity;

   TeamCreatorNextClick(TeamCreatorActivity activity) {
      this.activity = activity;
   }

   @Override
   public void onNoDoubleClick(View view) {
      Intent intent = new Intent();
      // Type 3 goes to the contract name screen with defaultMemberLimit; other types go to the
      // plain name screen, and only type 2 adds discussionMinMembers, so type 1 carries no
      // TEAM_DAILY_MAX_HOURS. TeamCreatorAuthCallback fills both values.
      if (this.activity.groupType != 3) {
         intent.setClass(this.activity, TeamCreatorSettingNameActivity.class);
         if (this.activity.groupType == 2) {
            intent.putExtra("TEAM_DAILY_MAX_HOURS", this.activity.discussionMinMembers);
         }
      } else {
         intent.setClass(this.activity, TeamCreatorSettingNameContractActivity.class);
         intent.putExtra("TEAM_DAILY_MAX_HOURS", this.activity.defaultMemberLimit);
      }

      intent.putExtra("TEAM_TYPE", this.activity.groupType);
      this.activity.startActivity(intent);
   }
}

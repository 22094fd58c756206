/*
 * Moves from the name setup screen to the next creator step: both text fields are read into the
 * activity, each is checked with AntiSpamUtils.localAnti, and type 2 starts the clock activity
 * while type 3 starts the contract activity, each with the same five extras.
 */
package com.ixveno.light.group.activity;

import android.content.Intent;
import android.view.View;

import com.ixveno.lightlibrary.listener.NoDoubleClickListener;
import com.ixveno.lightlibrary.util.AntiSpamUtils;

class TeamCreatorContractNextClick extends NoDoubleClickListener {
   final TeamCreatorSettingNameContractActivity activity;

   TeamCreatorContractNextClick(TeamCreatorSettingNameContractActivity activity) {
      this.activity = activity;
   }

   @Override
   public void onNoDoubleClick(View view) {
      // The teamNameEdit text goes into introDraft and the teamIntroEdit text into teamName; the
      // extras send introDraft as team_name and teamName as team_intro, so this pairing must hold.
      this.activity.introDraft = this.activity.teamNameEdit.getText().toString().trim();
      this.activity.teamName = this.activity.teamIntroEdit.getText().toString().trim();
      // If localAnti returns true for either text, nothing starts; a team type other than 2 or 3
      // also starts nothing.
      if (!AntiSpamUtils.localAnti(this.activity.introDraft)) {
         if (!AntiSpamUtils.localAnti(this.activity.teamName)) {
            if (this.activity.teamType == 2) {
               Intent intent = new Intent();
               intent.putExtra("TEAM_TYPE", this.activity.teamType);
               intent.putExtra("team_name", this.activity.introDraft);
               intent.putExtra("team_photo", this.activity.teamLimit);
               intent.putExtra("team_intro", this.activity.teamName);
               intent.putExtra("TEAM_DAILY_MAX_HOURS", this.activity.dailyMaxHours);
               intent.setClass(this.activity, TeamCreatorClockActivity.class);
               this.activity.startActivity(intent);
            } else if (this.activity.teamType == 3) {
               Intent contractIntent = new Intent();
               contractIntent.putExtra("TEAM_TYPE", this.activity.teamType);
               contractIntent.putExtra("team_name", this.activity.introDraft);
               contractIntent.putExtra("team_photo", this.activity.teamLimit);
               contractIntent.putExtra("team_intro", this.activity.teamName);
               contractIntent.putExtra("TEAM_DAILY_MAX_HOURS", this.activity.dailyMaxHours);
               contractIntent.setClass(this.activity, TeamCreatorContractActivity.class);
               this.activity.startActivity(contractIntent);
            }

         }
      }
   }
}

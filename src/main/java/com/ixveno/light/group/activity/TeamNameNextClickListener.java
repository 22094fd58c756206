/*
 * Advances team creation from the name screen. The trimmed name and the intro must both pass the
 * local anti-spam check. Type 2 teams then continue to TeamCreatorClockActivity with the chosen
 * settings as extras, while every other type is created at once.
 */
package com.ixveno.light.group.activity;

import android.content.Intent;
import android.view.View;

import com.ixveno.lightlibrary.listener.NoDoubleClickListener;
import com.ixveno.lightlibrary.util.AntiSpamUtils;

class TeamNameNextClickListener extends NoDoubleClickListener {
    final TeamCreatorSettingNameActivity activity;

    TeamNameNextClickListener(TeamCreatorSettingNameActivity teamCreatorSettingNameActivity) {
        this.activity = teamCreatorSettingNameActivity;
    }

    @Override // com.ixveno.lightlibrary.listener.NoDoubleClickListener
    public void onNoDoubleClick(View view) {
        // The trimmed name is stored in the teamAvatarUrl field, and that field is what the
        // team_name extra carries below.
        this.activity.teamAvatarUrl = this.activity.teamNameEdit.getText().toString().trim();
        if (AntiSpamUtils.localAnti(this.activity.teamAvatarUrl)) {
            return;
        }
        if (AntiSpamUtils.localAnti(this.activity.teamIntro)) {
            return;
        }
        // Only type 2 goes through the clock screen and createTeam is reached for every other
        // type; neither path runs if either check returned true.
        if (this.activity.teamType == 2) {
            Intent intent = new Intent();
            intent.putExtra("TEAM_TYPE", this.activity.teamType);
            intent.putExtra("team_name", this.activity.teamAvatarUrl);
            intent.putExtra("team_photo", this.activity.teamCategory);
            intent.putExtra("team_intro", this.activity.teamIntro);
            intent.putExtra("TEAM_DAILY_MAX_HOURS", this.activity.dailyMaxHours);
            intent.putExtra("TEAM_VERIFY", this.activity.teamVerify);
            intent.setClass(this.activity, TeamCreatorClockActivity.class);
            this.activity.startActivity(intent);
            return;
        }
        this.activity.createTeam();
    }
}

/*
 * Copies the verification switch into the activity's teamVerify flag on every change.
 * TeamNameNextClickListener later sends that flag as the TEAM_VERIFY extra for type 2 teams.
 */
package com.ixveno.light.group.activity;

import android.widget.CompoundButton;

class VerifyCheckedListener implements CompoundButton.OnCheckedChangeListener {
    final TeamCreatorSettingNameActivity activity;

    VerifyCheckedListener(TeamCreatorSettingNameActivity teamCreatorSettingNameActivity) {
        this.activity = teamCreatorSettingNameActivity;
    }

    @Override // android.widget.CompoundButton.OnCheckedChangeListener
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        this.activity.teamVerify = isChecked;
    }
}

/*
 * Opens TeamCreatorActivity from the create tile in the header strip, passing the extra TYPE as 3.
 * That is the same value the activity passes when requesting its created and recommended groups.
 */
package com.ixveno.light.group.activity.contract;

import android.content.Intent;
import android.view.View;

import com.ixveno.light.group.activity.TeamCreatorActivity;

class CreateTeamClickListener implements View.OnClickListener {
    final ContractGroupActivity activity;

    CreateTeamClickListener(ContractGroupActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        Intent intent = new Intent();
        intent.setClass(activity, TeamCreatorActivity.class);
        intent.putExtra("TYPE", 3);
        activity.startActivity(intent);
    }
}

/*
 * Opens TeamCreatorActivity from the create-group tile, passing TYPE 2, the same value this screen
 * uses when it fetches groups.
 */
package com.ixveno.light.group.activity.clock;

import android.content.Intent;
import android.view.View;

import com.ixveno.light.group.activity.TeamCreatorActivity;

class CreateGroupClickListener implements View.OnClickListener {
    final ClockGroupActivity activity;

    CreateGroupClickListener(ClockGroupActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        Intent t = new Intent();
        t.setClass(activity, TeamCreatorActivity.class);
        t.putExtra("TYPE", 2);
        activity.startActivity(t);
    }
}

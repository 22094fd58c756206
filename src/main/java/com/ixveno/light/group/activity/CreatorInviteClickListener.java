/*
 * Debounced click handler that passes TeamCreatorActivity's team2Rb radio button to
 * selectGroupType, selecting the group type tied to that button.
 */
package com.ixveno.light.group.activity;

import android.view.View;

import com.ixveno.lightlibrary.listener.NoDoubleClickListener;

class CreatorInviteClickListener extends NoDoubleClickListener {

    final TeamCreatorActivity activity;

    CreatorInviteClickListener(TeamCreatorActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onNoDoubleClick(View v) {
        activity.selectGroupType(activity.team2Rb);
    }

}

/*
 * Handles the result of loading a team for the contact selector.
 */
package com.ixveno.light.msg.activity;

import com.netease.nim.uikit.api.model.SimpleCallback;
import com.netease.nimlib.sdk.team.model.Team;

class TeamLoadCallback implements SimpleCallback<Team> {
    final NimContactSelectorActivity activity;
    TeamLoadCallback(NimContactSelectorActivity activity) {
        this.activity = activity;
    }


    @Override
    public void onResult(boolean success, final Team result, int code) {
        // A loaded team refreshes the members through the activity. A failed load or a null team
        // shows the items gathered so far, without members.
        if (success && result != null) {
            activity.updateTeamMember(result);
        } else {
            activity.adapter.setNewData(activity.items);
        }
    }
}

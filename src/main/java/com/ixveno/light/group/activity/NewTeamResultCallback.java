/*
 * Team-lookup callback. A failed call or a null team hands the result code to onGroupInfoError;
 * otherwise the team goes to updateTeamInfo.
 */
package com.ixveno.light.group.activity;

import com.netease.nim.uikit.api.model.SimpleCallback;
import com.netease.nimlib.sdk.team.model.Team;

class NewTeamResultCallback implements SimpleCallback<Team> {

    final NewTeamActivity activity;

    NewTeamResultCallback(NewTeamActivity newTeamActivity) {
        this.activity = newTeamActivity;
    }

    @Override
    public void onResult(boolean isSuccess, Team team, int code) {
        if (!isSuccess || team == null) {
            activity.onGroupInfoError(code);
            return;
        }
        activity.updateTeamInfo(team);
    }

}

/*
 * Sends users to team screens by team type. Types 1, 2 and 3 are accepted; any other type shows
 * the outdated-version toast and stops before navigating, except that startTeamDetailActivity
 * builds its map before checking. Some entry points query the team through NIMClient's TeamService
 * and continue asynchronously in a callback object. Others build a parameter map and open a named
 * route through RouterUtils. One saves a local IMTeam record first if none exists.
 */
package com.ixveno.lightlibrary.util;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;

import com.netease.nimlib.sdk.NIMClient;
import com.netease.nimlib.sdk.team.TeamService;
import com.ixveno.lightlibrary.BaseApplication;
import com.ixveno.lightlibrary.DrawableResources;
import com.ixveno.lightlibrary.StringResources;
import com.ixveno.lightlibrary.db.IMTeamDaoImpl;
import com.ixveno.lightlibrary.db.entity.IMTeam;

import java.util.HashMap;

public class TeamHelper2 {

    public static void showTeamIcon(ImageView type, int teamType) {
        // The view is made visible first, so a recycled view hidden by an earlier unknown type
        // shows again.
        type.setVisibility(View.VISIBLE);
        if (teamType == 1) {
            type.setImageResource(DrawableResources.team_discussion_icon_new);
        } else if (teamType == 2) {
            type.setImageResource(DrawableResources.team_clock_icon_new);
        } else if (teamType == 3) {
            type.setImageResource(DrawableResources.team_contract_icon_new);
        } else {
            type.setVisibility(View.GONE);
        }
    }

    public static void startNewTeamActivity(Context context, final int teamType, final int groupID, final String teamId, final String teamName) {
        if (teamType != 1 &&
                teamType != 2 &&
                teamType != 3) {
            BaseApplication.app.showToast(StringResources.version_old_tip, false);
            return;
        }
        // The query is asynchronous, so this method returns before TeamJoinCallback receives the
        // result.
        NIMClient.getService(TeamService.class).queryTeam(teamId).setCallback(new TeamJoinCallback(context, teamId, groupID, teamType, teamName));
    }

    public static void startTeamActivity(Context context, final int teamType, final int groupID, final String teamId) {
        startTeamActivity(context, teamType, groupID, teamId, false);
    }

    /**
     * Same flow as startNewTeamActivity but hands groupToDynamic to TeamJoinCallback2; the
     * four-argument overload passes false.
     */
    public static void startTeamActivity(Context context, final int teamType, final int groupID, final String teamId, boolean groupToDynamic) {
        if (teamType != 1 &&
                teamType != 2 &&
                teamType != 3) {
            BaseApplication.app.showToast(StringResources.version_old_tip, false);
            return;
        }
        NIMClient.getService(TeamService.class).queryTeam(teamId).setCallback(new TeamJoinCallback2(context, teamId, groupID, teamType, groupToDynamic));
    }

    public static void startTeamInviteActivity(int teamType, int groupID, String teamID, String avatar, String teamName) {
        startTeamInviteActivity(teamType, groupID, teamID, avatar, teamName, false);
    }

    public static void startTeamInviteActivity(int teamType, int groupID, String teamID, String avatar, String teamName, boolean isScroll) {
        if (teamType != 1 &&
                teamType != 2 &&
                teamType != 3) {
            BaseApplication.app.showToast(StringResources.version_old_tip, false);
            return;
        }
        String activity = "ACTIVITY_TEAM_COMMON_INVITE";
        if (teamType == 1)
            activity = "ACTIVITY_TEAM_COMMON_INVITE";
        else if (teamType == 2)
            activity = "ACTIVITY_TEAM_RECORD_INVITE";
        else if (teamType == 3)
            activity = "ACTIVITY_TEAM_CONTRACT_INVITE";
        HashMap<String, Object> hashMap = new HashMap<>();
        hashMap.put("GROUP_ID", groupID);
        hashMap.put("team_id", teamID);
        hashMap.put("isScroll", isScroll);
        // Avatar and name are added only when non-empty, so the target screen sees a missing key
        // rather than an empty value.
        if (!StringUtils.isEmpty(avatar)) {
            hashMap.put("AVATAR", avatar);
        }
        if (!StringUtils.isEmpty(teamName)) {
            hashMap.put("team_name", teamName);
        }
        RouterUtils.open(BaseApplication.app, activity, hashMap);
    }

    public static void startTeamDetailActivity(BaseApplication baseActivity, int teamType, int groupId, String yunxinId, String teamId) {
        startTeamDetailActivity(baseActivity, teamType, groupId, yunxinId, teamId, false);
    }

    public static void startTeamDetailActivity(BaseApplication baseActivity, int teamType, int groupId, String yunxinId, String teamId, boolean isCreate) {

        // The unread flag is keyed by yunxinId joined with the current uid, so each team-and-user
        // pair has its own flag; it defaults to false.
        boolean isNewMsg = SpUtils.getBoolean("SP_NEW_MESSAGR", yunxinId + BaseApplication.app.getUid(), false);

        HashMap<String, Object> map = new HashMap<String, Object>();
        map.put("GROUP_ID", groupId);
        map.put("team_id", yunxinId);
        map.put("TEAM_TYPE", teamType);
        map.put("team_name", teamId);
        map.put("has_new_msg", isNewMsg);
        map.put("TEAM_CREATE", isCreate);
        // Type 1 or 2 opens the chat route and type 3 opens "activity_new_team".
        if (teamType != 1 &&
                teamType != 2 &&
                teamType != 3) {//旧的群组
            baseActivity.showToast(StringResources.version_old_tip, false);
        } else if (teamType == 1 ||
                teamType == 2) {
            RouterUtils.open(baseActivity.getApplicationContext(), "ACTIVITY_TEAM_CHAT", map);
        } else {
            RouterUtils.open(baseActivity.getApplicationContext(), "activity_new_team", map);
        }
    }

    public static void startTeamInviteActivity(BaseApplication baseActivity, int teamType, String teamName, String avatar, int groupId, String teamId) {
        // An existing local record is left as it is; only a missing one is created from the
        // arguments and saved before navigating with isScroll false.
        IMTeam IMTeam = IMTeamDaoImpl.getInstance().getIMTeam(teamId);
        if (IMTeam == null) {
            IMTeam = new IMTeam();
            IMTeam.setAvatar(avatar);
            IMTeam.setGroupID(groupId);
            IMTeam.setName(teamName);
            IMTeam.setTeamID(teamId);
            IMTeam.setTeamType(teamType);
            IMTeamDaoImpl.getInstance().saveIMTeam(IMTeam);
        }
        startTeamInviteActivity(teamType, groupId, teamId, avatar, teamName);
    }

}

/*
 * Asks the team cache to fetch a team's member list and passes on only whether that worked. The
 * fetched list and result code stay with the cache and are not forwarded.
 */
package com.netease.nim.uikit.business.contact.core.provider;

import com.netease.nim.uikit.api.model.SimpleCallback;
import com.netease.nim.uikit.impl.cache.TeamDataCache;
import com.netease.nimlib.sdk.team.model.TeamMember;

import java.util.List;

/**
 * Loads a team's members into the team cache, for contact lists of that team.
 */
public class TeamMemberDataProvider {

    public interface LoadTeamMemberCallback {
        void onResult(boolean success);
    }

    /**
     * callback must not be null: it is called from inside the cache's result callback with no null
     * check.
     */
    public static void loadTeamMemberDataAsync(String teamId, final LoadTeamMemberCallback callback) {
        TeamDataCache.getInstance().fetchTeamMemberList(teamId, new SimpleCallback<List<TeamMember>>() {
            @Override
            public void onResult(boolean success, List<TeamMember> result, int code) {
                callback.onResult(success);
            }
        });
    }
}

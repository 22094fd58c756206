/*
 * Lazily created singleton whose constructor subscribes to four SDK team events: team update, team
 * remove, member update and member remove. Each handler first writes the event into the teams or
 * members map, then passes the same event to the matching observer list, so observers read an
 * already updated cache. getTeamById and fetchTeamById fill teams from the SDK's local store or
 * the server. fetchTeamMemberList replaces one team's member map with the server's list. Member
 * reads only consult the map, so members appear after a fetch or member events. clear empties both
 * maps, but the SDK subscriptions and observers stay, since the constructor runs once.
 */
package com.netease.nim.uikit.impl.cache;

import com.netease.nim.uikit.api.model.SimpleCallback;
import com.netease.nim.uikit.api.model.team.TeamDataChangedObserver;
import com.netease.nim.uikit.api.model.team.TeamMemberDataChangedObserver;
import com.netease.nimlib.sdk.NIMClient;
import com.netease.nimlib.sdk.Observer;
import com.netease.nimlib.sdk.RequestCallbackWrapper;
import com.netease.nimlib.sdk.team.TeamService;
import com.netease.nimlib.sdk.team.TeamServiceObserver;
import com.netease.nimlib.sdk.team.model.Team;
import com.netease.nimlib.sdk.team.model.TeamMember;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * Teams and team members of the logged-in account, kept up to date from the SDK's team events,
 * which are passed on to the registered observers.
 */
public class TeamDataCache {
    private static TeamDataCache instance;

    private final Map<String, Team> teams = new HashMap<>();
    /** team id -> (account -> member) */
    private final Map<String, Map<String, TeamMember>> members = new HashMap<>();
    private final List<TeamDataChangedObserver> teamObservers = new ArrayList<>();
    private final List<TeamMemberDataChangedObserver> memberObservers = new ArrayList<>();

    /**
     * synchronized so that concurrent first calls build one instance and the SDK observers are
     * registered only once.
     */
    public static synchronized TeamDataCache getInstance() {
        if (instance == null) {
            instance = new TeamDataCache();
        }
        return instance;
    }

    private TeamDataCache() {
        TeamServiceObserver service = NIMClient.getService(TeamServiceObserver.class);
        // The trailing true registers each observer with the SDK.
        service.observeTeamUpdate(new Observer<List<Team>>() {
            @Override
            public void onEvent(List<Team> list) {
                for (Team team : list) {
                    // Keyed by id, so a later update replaces the earlier Team object.
                    teams.put(team.getId(), team);
                }
                for (TeamDataChangedObserver observer : new ArrayList<>(teamObservers)) {
                    observer.onUpdateTeams(list);
                }
            }
        }, true);
        service.observeTeamRemove(new Observer<Team>() {
            @Override
            public void onEvent(Team team) {
                teams.put(team.getId(), team);
                for (TeamDataChangedObserver observer : new ArrayList<>(teamObservers)) {
                    observer.onRemoveTeam(team);
                }
            }
        }, true);
        service.observeMemberUpdate(new Observer<List<TeamMember>>() {
            @Override
            public void onEvent(List<TeamMember> list) {
                for (TeamMember member : list) {
                    // membersOf creates the team's map if needed. After an update for a team whose
                    // list was never fetched, the map holds only the updated members, and
                    // getTeamMemberList returns just those.
                    membersOf(member.getTid()).put(member.getAccount(), member);
                }
                for (TeamMemberDataChangedObserver observer : new ArrayList<>(memberObservers)) {
                    observer.onUpdateTeamMember(list);
                }
            }
        }, true);
        service.observeMemberRemove(new Observer<List<TeamMember>>() {
            @Override
            public void onEvent(List<TeamMember> list) {
                for (TeamMember member : list) {
                    // Removing an account that is not held changes nothing.
                    membersOf(member.getTid()).remove(member.getAccount());
                }
                for (TeamMemberDataChangedObserver observer : new ArrayList<>(memberObservers)) {
                    observer.onRemoveTeamMember(list);
                }
            }
        }, true);
    }

    /**
     * Returns the live inner map, creating and storing an empty LinkedHashMap on first use.
     * Because of that, every lookup of an unknown team id leaves an empty entry in members.
     * Insertion order means lists come back in server order, and a re-put account keeps its place.
     */
    private Map<String, TeamMember> membersOf(String teamId) {
        Map<String, TeamMember> map = members.get(teamId);
        if (map == null) {
            map = new LinkedHashMap<>();
            members.put(teamId, map);
        }
        return map;
    }

    /**
     * The kept team, else the SDK's; null if the team is unknown.
     */
    public Team getTeamById(String teamId) {
        Team team = teams.get(teamId);
        if (team == null) {
            // Only a non-null team is stored, so an unknown id is queried again on each call.
            team = NIMClient.getService(TeamService.class).queryTeamBlock(teamId);
            if (team != null) {
                teams.put(teamId, team);
            }
        }
        return team;
    }

    public void fetchTeamById(final String teamId, final SimpleCallback<Team> callback) {
        NIMClient.getService(TeamService.class).queryTeam(teamId).setCallback(new RequestCallbackWrapper<Team>() {
            @Override
            public void onResult(int code, Team result, Throwable exception) {
                if (result != null) {
                    teams.put(teamId, result);
                }
                if (callback != null) {
                    // Success means a non-null team. The code is passed through, and any exception
                    // is not handed to the callback.
                    callback.onResult(result != null, result, code);
                }
            }
        });
    }

    /**
     * The members of the team held in the cache (loaded by fetchTeamMemberList); empty when none are.
     */
    public List<TeamMember> getTeamMemberList(String teamId) {
        // A copy, so callers can change it without touching the cache.
        return new ArrayList<>(membersOf(teamId).values());
    }

    /**
     * Loads the team's member list into the cache; the callback may be null.
     */
    public void fetchTeamMemberList(final String teamId, final SimpleCallback<List<TeamMember>> callback) {
        NIMClient.getService(TeamService.class).queryMemberList(teamId).setCallback(new RequestCallbackWrapper<List<TeamMember>>() {
            @Override
            public void onResult(int code, List<TeamMember> result, Throwable exception) {
                if (result != null) {
                    Map<String, TeamMember> map = membersOf(teamId);
                    // Clearing before the refill drops members the server no longer lists. This
                    // path does not notify memberObservers; only the SDK member events do.
                    map.clear();
                    for (TeamMember member : result) {
                        map.put(member.getAccount(), member);
                    }
                }
                if (callback != null) {
                    callback.onResult(result != null, result, code);
                }
            }
        });
    }

    /**
     * The kept member; null if the member list was not fetched or the account is not in the team.
     */
    public TeamMember getTeamMember(String teamId, String account) {
        return membersOf(teamId).get(account);
    }

    /**
     * The same observer may be added twice and is then told twice. Unregistering removes one
     * occurrence.
     */
    public void registerTeamDataChangedObserver(TeamDataChangedObserver observer, boolean register) {
        if (register) {
            teamObservers.add(observer);
        } else {
            teamObservers.remove(observer);
        }
    }

    public void registerTeamMemberDataChangedObserver(TeamMemberDataChangedObserver observer, boolean register) {
        if (register) {
            memberObservers.add(observer);
        } else {
            memberObservers.remove(observer);
        }
    }

    /**
     * Does not touch observers or SDK subscriptions, so later events refill the maps.
     */
    public void clear() {
        teams.clear();
        members.clear();
    }
}

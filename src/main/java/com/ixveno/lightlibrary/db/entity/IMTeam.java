/*
 * Mutable holder for one group chat: a boxed local _ID, a string team id, an int group id, the
 * team kind, a name and an avatar. The empty constructor leaves _ID and the strings null and the
 * ints zero, and zero matches neither teamType code 1 nor 2.
 */
package com.ixveno.lightlibrary.db.entity;

public class IMTeam {
    private Long _ID;
    private String teamID;
    private int groupID;
    private int teamType;// 1私有群 2公开群
    private String name;
    private String avatar;

    /**
     * The parameter id fills the _ID field; its accessors are get_ID and set_ID.
     */
    public IMTeam(Long id, String teamID, int groupID, int teamType, String name, String avatar) {
        this._ID = id;
        this.teamID = teamID;
        this.groupID = groupID;
        this.teamType = teamType;
        this.name = name;
        this.avatar = avatar;
    }

    public String getAvatar() {
        return avatar;
    }

    public int getGroupID() {
        return groupID;
    }

    public String getName() {
        return name;
    }

    public String getTeamID() {
        return teamID;
    }

    public int getTeamType() {
        return teamType;
    }

    public Long get_ID() {
        return _ID;
    }

    public void setAvatar(String avatar) {
        this.avatar = avatar;
    }

    /**
     * The parameter ownerId is stored into groupID; getGroupID returns it.
     */
    public void setGroupID(int ownerId) {
        this.groupID = ownerId;
    }

    /**
     * The parameter teamName is stored into name.
     */
    public void setName(String teamName) {
        this.name = teamName;
    }

    public void setTeamID(String teamId) {
        this.teamID = teamId;
    }

    public void setTeamType(int teamType) {
        this.teamType = teamType;
    }

    public void set_ID(Long _id) {
        this._ID = _id;
    }

    public IMTeam() {
    }

}

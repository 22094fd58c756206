/*
 * Holds a group's basic info: avatar, description, numeric id and type, a member list, name, rule
 * and team ID, each with a plain getter and setter. The numeric fields are primitives, so unset
 * values read 0, while the strings, the member list and the rule read null until set. GroupInfoBO
 * repeats most of these fields with many more, and nothing converts between the two classes.
 */
package com.ixveno.lightlibrary.bean.group;

import java.io.Serializable;
import java.util.ArrayList;

public class GroupInfo implements Serializable {
    private String avatarFile;
    private String groupDesc;
    private int id;
    private ArrayList<ReturnMemberListBO> memberList;
    private String name;
    private RuleBO rule;
    private String teamID;
    private int type;

    public String getAvatarFile() {
        return avatarFile;
    }

    public String getGroupDesc() {
        return groupDesc;
    }

    public int getId() {
        return id;
    }

    public ArrayList<ReturnMemberListBO> getMemberList() {
        return memberList;
    }

    public String getName() {
        return name;
    }

    public RuleBO getRule() {
        return rule;
    }

    public String getTeamID() {
        return teamID;
    }

    public int getType() {
        return type;
    }

    public void setAvatarFile(String avatarFile) {
        this.avatarFile = avatarFile;
    }

    public void setGroupDesc(String groupDesc) {
        this.groupDesc = groupDesc;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setMemberList(ArrayList<ReturnMemberListBO> memberList) {
        this.memberList = memberList;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setRule(RuleBO rule) {
        this.rule = rule;
    }

    public void setTeamID(String teamID) {
        this.teamID = teamID;
    }

    public void setType(int type) {
        this.type = type;
    }
}

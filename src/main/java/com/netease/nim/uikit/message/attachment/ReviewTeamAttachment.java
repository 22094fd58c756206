/*
 * Adds a team link, numeric team type, name and description to the review attachment. It writes
 * them into the parent's map and reads them back after the parent has parsed its fields.
 */
package com.netease.nim.uikit.message.attachment;

import com.alibaba.fastjson.JSONObject;

import java.util.HashMap;

public class ReviewTeamAttachment extends ReviewAttachment {

    private static final String KEY_REVIEW_TEAM_TYPE = "teamType";//群类型
    private static final String KEY_REVIEW_TEAM_URL = "urlTeam";
    private static final String KEY_REVIEW_TEAM_NAME = "teamName";
    private static final String KEY_REVIEW_TEAM_DES = "teamDes";

    private String urlTeam;
    private int teamType;
    private String teamName;
    private String teamDes;


    public String getTeamDes() {
        return teamDes;
    }

    public String getTeamName() {
        return teamName;
    }

    public int getTeamType() {
        return teamType;
    }

    public String getUrlTeam() {
        return urlTeam;
    }

    @Override
    public HashMap packData() {
        HashMap data = super.packData();
        data.put(KEY_REVIEW_TEAM_URL, getUrlTeam());
        data.put(KEY_REVIEW_TEAM_TYPE, getTeamType());
        data.put(KEY_REVIEW_TEAM_NAME, getTeamName());
        data.put(KEY_REVIEW_TEAM_DES, getTeamDes());
        return data;
    }

    @Override
    public void parseData(JSONObject data) {
        super.parseData(data);
        setUrlTeam(data.getString(KEY_REVIEW_TEAM_URL));
        setTeamDes(data.getString(KEY_REVIEW_TEAM_DES));
        setTeamName(data.getString(KEY_REVIEW_TEAM_NAME));
        // teamType must be present and numeric. getInteger returns a boxed Integer that is unboxed
        // into setTeamType's int, so a missing key throws a NullPointerException while the three
        // string keys just read as null. It is read last, so the string fields are already set
        // when that happens.
        setTeamType(data.getInteger(KEY_REVIEW_TEAM_TYPE));
    }

    public void setTeamDes(String teamDes) {
        this.teamDes = teamDes;
    }

    public void setTeamName(String teamName) {
        this.teamName = teamName;
    }

    public void setTeamType(int teamType) {
        this.teamType = teamType;
    }

    public void setUrlTeam(String urlTeam) {
        this.urlTeam = urlTeam;
    }
}

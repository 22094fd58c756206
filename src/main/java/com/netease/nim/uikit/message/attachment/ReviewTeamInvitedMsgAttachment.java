/*
 * Carries a team invitation inside a review attachment: two team ids, title, image, sub type,
 * content text, invitees, check-in entries, bonus amount, lasting days, version and member count.
 * packData adds the ids, title, type, image, content, check-in list as a JSON structure, bonus,
 * version and member count to the parent's map. parseData reads its fields back after the
 * parent's. The first six keys are read on every parse; the rest are read only when their key is
 * present. The invitee and check-in entries use nested types of the team invitation attachment.
 */
package com.netease.nim.uikit.message.attachment;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;

import java.util.ArrayList;
import java.util.HashMap;

public class ReviewTeamInvitedMsgAttachment extends ReviewAttachment {
    /**
     * 群邀请消息Attachment
     */
    private static final String KEY_TEAM_ID = "teamID";
    private static final String KEY_TEAM_NAME = "titleStr";
    private static final String KEY_TEAM_TYPE = "teamType";
    private static final String KEY_TEAM_AVATAR = "imageUrl";
    private static final String KEY_GROUP_ID = "groupID";
    private static final String KEY_TEAM_CONTEN = "contentStr";
    private static final String KEY_TEAM_CLOCK_USERINFORLIST = "listUserInfo";
    private static final String KEY_TEAM_CLOCK_AVAILABLEBONUS = "availableBonus";
    private static final String KEY_TEAM_CLOCK_LASTING_DAY = "lastingDay";
    private static final String KEY_TEAM_CLOCK_INFOR = "listClockInfo";
    private static final String KEY_TEAM_VERSION = "version";
    private static final String KEY_TEAM_CLOCK_MEMBERCOUNT = "memberCount";

    /**
     * Filled only from listUserInfo, by parseData through User.parser2User.
     */
    private ArrayList<TeamInvitedMessageAttachment.User> userInfoList; //被邀请人的信息
    private String teamID;          // 群id
    /**
     * This numeric id is kept next to the string teamID, and each is written and read under its
     * own key.
     */
    private long groupID;           // 群id
    private String titleStr;        // 群名称
    private long teamType;          //  子业务类型
    private String imageUrl;        //  群头像
    private String contentStr;      //  课程组件协议
    private double availableBonus;  //  打卡需要的译币
    private long lastingDay;        //  课程有效期天数
    private ArrayList<TeamInvitedMessageAttachment.ClockInfor> clockInforList; //  打卡信息
    private String version;         //版本号
    private long memberCount;//群成员数量

    public double getAvailableBonus() {
        return availableBonus;
    }

    public ArrayList<TeamInvitedMessageAttachment.ClockInfor> getClockInforList() {
        return clockInforList;
    }

    public String getContentStr() {
        return contentStr;
    }

    public long getGroupID() {
        return groupID;
    }

    public String getImageUrl() {
        return imageUrl;
    }

    public long getLastingDay() {
        return lastingDay;
    }

    public long getMemberCount() {
        return memberCount;
    }

    public String getTeamID() {
        return teamID;
    }

    public long getTeamType() {
        return teamType;
    }

    public String getTitleStr() {
        return titleStr;
    }

    public ArrayList<TeamInvitedMessageAttachment.User> getUserInfoList() {
        return userInfoList;
    }

    public String getVersion() {
        return version;
    }

    @Override
    public HashMap<String, Object> packData() {
        // The parent's entries come first, and a key written here overwrites any parent entry of
        // the same name.
        HashMap<String, Object> data = super.packData();
        data.put(KEY_TEAM_ID, teamID);                                         //群id
        data.put(KEY_GROUP_ID, groupID);                                       //groupID
        data.put(KEY_TEAM_NAME, titleStr);                                     //群名字（课程名字）
        data.put(KEY_TEAM_TYPE, teamType);                                     //子类型
        data.put(KEY_TEAM_AVATAR, imageUrl);                                   //群图标（课程图标）
        data.put(KEY_TEAM_CONTEN, contentStr);                                 //相关声明协议（课程协议）
        // Stored as a JSON structure. parseData reads it back with getString, which yields the
        // JSON text that clockInforList parses.
        data.put(KEY_TEAM_CLOCK_INFOR, JSON.toJSON(clockInforList));        //打卡信息
        data.put(KEY_TEAM_CLOCK_AVAILABLEBONUS, availableBonus);                                //打卡所需译币
        data.put(KEY_TEAM_VERSION, version);                                    //版本号
        data.put(KEY_TEAM_CLOCK_MEMBERCOUNT, memberCount);                     //群成员数量
        return data;
    }

    @Override
    public void parseData(JSONObject data) {
        super.parseData(data);
        setTeamID(data.getString(KEY_TEAM_ID));
        setTitleStr(data.getString(KEY_TEAM_NAME));
        // teamType must be present and numeric. getInteger's boxed Integer is unboxed and widened
        // into setTeamType's long, so a missing key throws a NullPointerException and stops the
        // parse before groupID and the later keys are read.
        setTeamType(data.getInteger(KEY_TEAM_TYPE));
        setImageUrl(data.getString(KEY_TEAM_AVATAR));
        // getLongValue gives 0 when groupID is absent.
        setGroupID(data.getLongValue(KEY_GROUP_ID));
        setContentStr(data.getString(KEY_TEAM_CONTEN));

        // Each optional key below is checked with containsKey, so its absence leaves the field as
        // it was. On a new object that is null for the lists and version and 0 for the numbers.
        if (data.containsKey(KEY_TEAM_CLOCK_USERINFORLIST)){
            setUserInfoList(TeamInvitedMessageAttachment.User.parser2User(data.getString(KEY_TEAM_CLOCK_USERINFORLIST)));
        }

        if (data.containsKey(KEY_TEAM_CLOCK_AVAILABLEBONUS)){
            // The key must hold a number here. A key present with a null value makes getDouble
            // return null, which fails when unboxed.
            setAvailableBonus(data.getDouble(KEY_TEAM_CLOCK_AVAILABLEBONUS));
        }

        if (data.containsKey(KEY_TEAM_CLOCK_LASTING_DAY)){
            // Read as an int through getIntValue and widened to long, so a present null value
            // gives 0.
            setLastingDay(data.getIntValue(KEY_TEAM_CLOCK_LASTING_DAY));
        }

        if (data.containsKey(KEY_TEAM_CLOCK_INFOR)) {
            setClockInforList(TeamInvitedMessageAttachment.ClockInfor.clockInforList(data.getString(KEY_TEAM_CLOCK_INFOR)));
        }

        if (data.containsKey(KEY_TEAM_VERSION)) {
            setVersion(data.getString(KEY_TEAM_VERSION));
        }

        if (data.containsKey(KEY_TEAM_CLOCK_MEMBERCOUNT)) {
            setMemberCount(data.getLongValue(KEY_TEAM_CLOCK_MEMBERCOUNT));
        }
    }

    public void setAvailableBonus(double availableBonus) {
        this.availableBonus = availableBonus;
    }

    public void setClockInforList(ArrayList<TeamInvitedMessageAttachment.ClockInfor> clockInforList) {
        this.clockInforList = clockInforList;
    }

    public void setContentStr(String contentStr) {
        this.contentStr = contentStr;
    }

    public void setGroupID(long groupID) {
        this.groupID = groupID;
    }

    public void setImageUrl(String imageUrl) {
        this.imageUrl = imageUrl;
    }

    public void setLastingDay(long lastingDay) {
        this.lastingDay = lastingDay;
    }

    public void setMemberCount(long memberCount) {
        this.memberCount = memberCount;
    }

    public void setTeamID(String teamID) {
        this.teamID = teamID;
    }

    public void setTeamType(long teamType) {
        this.teamType = teamType;
    }

    public void setTitleStr(String titleStr) {
        this.titleStr = titleStr;
    }

    public void setUserInfoList(ArrayList<TeamInvitedMessageAttachment.User> userInfoList) {
        this.userInfoList = userInfoList;
    }

    public void setVersion(String version) {
        this.version = version;
    }
}

/*
 * Carries a team invitation as a custom message attachment and converts it to and from two JSON
 * shapes. packData and parseData handle the attachment's own flat map on top of whatever the
 * CustomAttachment base writes and reads. In that map, clock rules are nested as an array of
 * aim/content objects and users as uid/avatar objects. parserData2TeamInvited instead builds a
 * fresh instance from a different text payload that nests team details under groupInfo and its
 * rule object, mapping those names onto the same fields. The nested ClockInfor and User types hold
 * the list entries and parse their own JSON arrays for parseData.
 */
package com.netease.nim.uikit.message.attachment;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import android.text.TextUtils;

import androidx.annotation.NonNull;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;

/**
 * Fields default to null or zero until a constructor, a setter or one of the parse paths fills
 * them, and no value is checked on the way in.
 */
public class TeamInvitedMessageAttachment extends CustomAttachment {
    /**
     * Keys of the flat map: packData writes all of them except lastingDay and listUserInfo, which
     * parseData reads only when they are present.
     */
    private static final String KEY_TEAM_ID = "teamID";
    private static final String KEY_GROUP_ID = "groupID";
    private static final String KEY_TEAM_NAME = "titleStr";
    private static final String KEY_TEAM_TYPE = "teamType";
    private static final String KEY_TEAM_AVATAR = "imageUrl";
    private static final String KEY_TEAM_CONTEN = "contentStr";
    private static final String KEY_TEAM_CLOCK_INFOR = "listClockInfo";
    private static final String KEY_TEAM_CLOCK_LASTING_DAY = "lastingDay";
    private static final String KEY_TEAM_CLOCK_AVAILABLEBONUS = "availableBonus";
    private static final String KEY_TEAM_CLOCK_USERINFORLIST = "listUserInfo";
    private static final String KEY_TEAM_VERSION = "version";
    private static final String KEY_TEAM_CLOCK_MEMBERCOUNT = "memberCount";
    private String imageUrl;
    private String contentStr;
    private String titleStr;
    private long teamType;
    private ArrayList<ClockInfor> clockInforList;
    private long lastingDay;
    private double availableBonus;
    private String teamID;
    private long groupID;
    private long memberCount;
    /**
     * Boxed, so it stays null on an instance built with the no-argument constructor until set_ID
     * is called, and get_ID can then return null.
     */
    private Long _ID;
    private ArrayList<User> userInfoList;
    private long sms_Id;
    private String version;
    public TeamInvitedMessageAttachment() {

    }
    /**
     * Both lists are stored by reference, so later changes the caller makes to them show through
     * the getters and packData.
     */
    public TeamInvitedMessageAttachment(long sms_Id, long _ID, long groupID, String teamID, String name, long teamType, String imageUrl, String contentStr,
                                        ArrayList<ClockInfor> listClockInfor, long lastingDay, double availableBonus, ArrayList<User> userInfoList,
                                        String version, long memberCount) {
        this.sms_Id = sms_Id;
        this._ID = _ID;
        this.groupID = groupID;
        this.teamID = teamID;
        this.titleStr = name;
        this.teamType = teamType;
        this.imageUrl = imageUrl;
        this.contentStr = contentStr;
        this.clockInforList = listClockInfor;
        this.lastingDay = lastingDay;
        this.availableBonus = availableBonus;
        this.userInfoList = userInfoList;
        this.version = version;
        // The int cast keeps only the low 32 bits before widening back, so 4294967297 is stored as
        // 1, while setMemberCount stores the full long.
        this.memberCount = (int)memberCount;
    }
    public double getAvailableBonus() {
        return availableBonus;
    }

    public ArrayList<ClockInfor> getClockInforList() {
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

    public long getSms_Id() {
        return sms_Id;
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

    public ArrayList<User> getUserInfoList() {
        return userInfoList;
    }

    public String getVersion() {
        return version;
    }

    public Long get_ID() {
        return _ID;
    }

    public void setAvailableBonus(double availableBonus) {
        this.availableBonus = availableBonus;
    }

    public void setClockInforList(ArrayList<ClockInfor> clockInforList) {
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

    public void setSms_Id(long sms_Id) {
        this.sms_Id = sms_Id;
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

    public void setUserInfoList(ArrayList<User> userInfoList) {
        this.userInfoList = userInfoList;
    }

    public void setVersion(String version) {
        this.version = version;
    }

    public void set_ID(Long _ID) {
        this._ID = _ID;
    }

    @Override
    public HashMap<String, Object> packData() {
        // Starts from the base class map and adds to it, so the base entries travel in the same
        // map as these.
        HashMap<String,Object> map = super.packData();
        map.put(KEY_TEAM_ID,teamID);
        map.put(KEY_GROUP_ID,groupID);
        map.put(KEY_TEAM_NAME,titleStr);
        map.put(KEY_TEAM_TYPE,teamType);
        map.put(KEY_TEAM_AVATAR,imageUrl);
        map.put(KEY_TEAM_CONTEN,contentStr);
        // fastjson turns each ClockInfor into an object through its getters, giving aim and
        // content keys, which are the names ClockInfor.clockInforList reads back in parseData.
        Object clockInforArray = JSON.toJSON(clockInforList);
        map.put(KEY_TEAM_CLOCK_INFOR, clockInforArray);
        map.put(KEY_TEAM_CLOCK_AVAILABLEBONUS,availableBonus);
        map.put(KEY_TEAM_VERSION,version);
        map.put(KEY_TEAM_CLOCK_MEMBERCOUNT, memberCount);
        return map;
    }
    /**
     * Reads the groupInfo-style payload, not the packed map, and always returns a new instance. On
     * null or empty text, or when parsing yields null, every field keeps its default (null
     * references, zero numbers), and each key below is copied only when present.
     */
    public static TeamInvitedMessageAttachment parserData2TeamInvited(String data) {
        TeamInvitedMessageAttachment teamInvitedMessageAttachment = new TeamInvitedMessageAttachment();
        if(!TextUtils.isEmpty(data)) {
            // Malformed text makes fastjson throw here, and this method does not catch it.
            JSONObject jsonObject = JSON.parseObject(data);
            if(jsonObject != null) {
                if(jsonObject.containsKey("lastDays")) {
                    teamInvitedMessageAttachment.setLastingDay(jsonObject.getLong("lastDays"));
                }
                if(jsonObject.containsKey("memberCount")) {
                    teamInvitedMessageAttachment.setMemberCount(jsonObject.getIntValue("memberCount"));
                }
                if(jsonObject.containsKey("totalAmount")) {
                    teamInvitedMessageAttachment.setAvailableBonus(jsonObject.getDouble("totalAmount"));
                }
                // An absent or null memberList leaves userInfoList null rather than empty.
                if(jsonObject.containsKey("memberList")) {
                    JSONArray array = jsonObject.getJSONArray("memberList");
                    if(array != null) {
                        ArrayList<User> userInfoList = new ArrayList<>();
                        for(int index = 0; index < array.size(); index++) {
                            // The array holds plain strings, each taken as an avatar, and uid is
                            // the 1-based position, so ["a","b"] becomes users (1,"a") and
                            // (2,"b").
                            User user = new User(index + 1, array.getString(index));
                            userInfoList.add(user);
                        }
                        teamInvitedMessageAttachment.setUserInfoList(userInfoList);
                    }
                }
                // groupInfo supplies id, name, teamID, groupDesc and type, mapped onto groupID,
                // titleStr, teamID, contentStr and teamType; imageUrl and version have no source
                // in this payload.
                if(jsonObject.containsKey("groupInfo")) {
                    JSONObject groupInfo = jsonObject.getJSONObject("groupInfo");
                    if(groupInfo != null) {
                        if(groupInfo.containsKey("id")) {
                            teamInvitedMessageAttachment.setGroupID(groupInfo.getLong("id"));
                        }
                        if(groupInfo.containsKey("name")) {
                            teamInvitedMessageAttachment.setTitleStr(groupInfo.getString("name"));
                        }
                        if(groupInfo.containsKey("teamID")) {
                            teamInvitedMessageAttachment.setTeamID(groupInfo.getString("teamID"));
                        }
                        if(groupInfo.containsKey("groupDesc")) {
                            teamInvitedMessageAttachment.setContentStr(groupInfo.getString("groupDesc"));
                        }
                        if(groupInfo.containsKey("type")) {
                            teamInvitedMessageAttachment.setTeamType(groupInfo.getLong("type"));
                        }
                        if(groupInfo.containsKey("rule")) {
                            JSONObject rule = groupInfo.getJSONObject("rule");
                            if (rule != null) {
                                // The list is built only when rule is a non-null object. A missing
                                // rule leaves clockInforList null, while a rule with none of the
                                // three entries gives an empty list.
                                ArrayList<ClockInfor> clockInforList = new ArrayList<>();
                                // Entries are appended in the fixed order early, late,
                                // least-learning, each tagged with its rule key as aim and skipped
                                // when its object or desc is missing. This order also matches
                                // ClockInfor's compareTo, since "earlyClockInTime" <
                                // "lateClockInTime" < "leastLearningDuration" as strings.
                                if (rule.containsKey("earlyClockInTime")) {
                                    JSONObject earlyClockInTimeObject = rule.getJSONObject("earlyClockInTime");
                                    if (earlyClockInTimeObject != null && earlyClockInTimeObject.containsKey("desc")) {
                                        String content = earlyClockInTimeObject.getString("desc");
                                        // Appending "" turns a desc that is JSON null into the
                                        // text "null" instead of a null content.
                                        ClockInfor earlyNoClockInfor = new ClockInfor("earlyClockInTime", content + "");
                                        clockInforList.add(earlyNoClockInfor);
                                    }
                                }
                                if (rule.containsKey("lateClockInTime")) {
                                    JSONObject lateClockInTimeObject = rule.getJSONObject("lateClockInTime");
                                    if (lateClockInTimeObject != null && lateClockInTimeObject.containsKey("desc")) {
                                        String content = lateClockInTimeObject.getString("desc");
                                        ClockInfor lateNoClockInfor = new ClockInfor("lateClockInTime", content + "");
                                        clockInforList.add(lateNoClockInfor);
                                    }
                                }
                                if (rule.containsKey("leastLearningDuration")) {
                                    JSONObject leastLearningDurationObject = rule.getJSONObject("leastLearningDuration");
                                    if (leastLearningDurationObject != null && leastLearningDurationObject.containsKey("desc")) {
                                        String content = leastLearningDurationObject.getString("desc");
                                        ClockInfor learningDurationNoClockInfor = new ClockInfor("leastLearningDuration", content + "");
                                        clockInforList.add(learningDurationNoClockInfor);
                                    }
                                }
                                teamInvitedMessageAttachment.setClockInforList(clockInforList);
                            }
                        }
                    }
                }
            }
        }
        return teamInvitedMessageAttachment;
    }
    /**
     * Expects the flat map packData produces, and data must not be null. The reads of teamID,
     * name, type, avatar, groupID and content run unconditionally; the rest replace a field only
     * when its key exists, so missing optional keys keep whatever the instance already held.
     */
    @Override
    public void parseData(JSONObject data) {
        super.parseData(data);
        this.setTeamID(data.getString(KEY_TEAM_ID));
        this.setTitleStr(data.getString(KEY_TEAM_NAME));
        this.setTeamType(data.getInteger(KEY_TEAM_TYPE));
        this.setImageUrl(data.getString(KEY_TEAM_AVATAR));
        // getLongValue returns 0 when the key is absent.
        this.setGroupID(data.getLongValue(KEY_GROUP_ID));
        this.setContentStr(data.getString(KEY_TEAM_CONTEN));
        if(data.containsKey(KEY_TEAM_CLOCK_USERINFORLIST)){
            // User.parser2User expects an array of objects with uid and avatar, unlike the plain
            // avatar strings parserData2TeamInvited reads.
            this.setUserInfoList(User.parser2User(data.getString(KEY_TEAM_CLOCK_USERINFORLIST)));
        }
        if(data.containsKey(KEY_TEAM_CLOCK_AVAILABLEBONUS)) {
            this.setAvailableBonus(data.getDouble(KEY_TEAM_CLOCK_AVAILABLEBONUS));
        }
        if(data.containsKey(KEY_TEAM_CLOCK_LASTING_DAY)) {
            // lastingDay goes through getIntValue, so the value is read as an int before being
            // widened to long.
            this.setLastingDay(data.getIntValue(KEY_TEAM_CLOCK_LASTING_DAY));
        }
        if(data.containsKey(KEY_TEAM_CLOCK_INFOR)) {
            // getString yields the array's JSON text, which clockInforList parses again into
            // aim/content entries.
            this.setClockInforList(ClockInfor.clockInforList(data.getString(KEY_TEAM_CLOCK_INFOR)));
        }
        if(data.containsKey(KEY_TEAM_VERSION)) {
            this.setVersion(data.getString(KEY_TEAM_VERSION));
        }
        if(data.containsKey(KEY_TEAM_CLOCK_MEMBERCOUNT)) {
            // getLongValue keeps the full long here, unlike the int cast in the full constructor.
            this.setMemberCount(data.getLongValue(KEY_TEAM_CLOCK_MEMBERCOUNT));
        }
    }

    /**
     * One clock rule as an aim/content pair; instances compare by aim alone.
     */
    public static class ClockInfor implements Serializable, Comparable<ClockInfor> {
        private static final String KEY_CLOCK_KEY = "aim";
        private static final String KEY_CLOCK_VALUE = "content";
        private String aim;
        private String content;
        public ClockInfor(String aim, String content) {
            this.aim = aim;
            this.content = content;
        }
        /**
         * Parses a JSON array of {aim, content} objects into a new list that is never null. Empty
         * or null text gives an empty list, null elements are skipped, and missing keys give null
         * fields; malformed text throws from fastjson.
         */
        public static ArrayList<ClockInfor> clockInforList(String jsonString) {
            ArrayList<ClockInfor> clockInfors = new ArrayList<ClockInfor>();
            if(!TextUtils.isEmpty(jsonString)) {
                JSONArray jsonArray = JSON.parseArray(jsonString);
                if(jsonArray != null){
                    for (int index = 0; index  < jsonArray.size(); index++) {
                        JSONObject jsonItem = jsonArray.getJSONObject(index);
                        if(jsonItem != null) {
                            String key = jsonItem.getString(KEY_CLOCK_KEY);
                            String value = jsonItem.getString(KEY_CLOCK_VALUE);
                            ClockInfor clockInfor = new ClockInfor(key, value);
                            clockInfors.add(clockInfor);
                        }
                    }
                }
            }
            return clockInfors;
        }

        public String getAim() {
            return aim;
        }

        public String getContent() {
            return content;
        }

        public void setAim(String aim) {
            this.aim = aim;
        }

        public void setContent(String content) {
            this.content = content;
        }

        /**
         * Plain String ordering by aim, so sorting places earlyClockInTime before lateClockInTime
         * before leastLearningDuration.
         */
        @Override
        public int compareTo(@NonNull ClockInfor clockInfor) {
            return getAim().compareTo(clockInfor.getAim());
        }
    }
    /**
     * One member entry with a numeric uid and an avatar string; the fields are public and also
     * have accessors.
     */
    public static class User implements Serializable {
        private static final String KEY_USER_UID = "uid";
        private static final String KEY_USER_AVATAR = "avatar";
        public long uid;
        public String avatar;
        public User(long uid, String avatar) {
            this.uid = uid;
            this.avatar = avatar;
        }
        /**
         * Parses a JSON array of {uid, avatar} objects into a new list that is never null. Empty
         * text yields an empty list, and null elements are skipped.
         */
        public static ArrayList<User> parser2User(String data) {
            ArrayList<User> userInfoList = new ArrayList<User>();
            if(!TextUtils.isEmpty(data)) {
                JSONArray userJsonArr = JSON.parseArray(data);
                if(userJsonArr != null) {
                    for (int i = 0; i < userJsonArr.size(); i++) {
                        JSONObject obj = userJsonArr.getJSONObject(i);
                        if(obj != null) {
                            long uid = obj.getLong(KEY_USER_UID);
                            String avatar = obj.getString(KEY_USER_AVATAR);
                            User user = new User(uid,avatar);
                            userInfoList.add(user);
                        }
                    }
                }
            }
            return userInfoList;
        }

        public String getAvatar() {
            return avatar;
        }

        public long getUid() {
            return uid;
        }

        public void setAvatar(String avatar) {
            this.avatar = avatar;
        }

        public void setUid(long uid) {
            this.uid = uid;
        }
    }

}

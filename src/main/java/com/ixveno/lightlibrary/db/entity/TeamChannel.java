/*
 * Mutable record of one team conversation entry: a uid, a type code, message text, a post time, a
 * read flag, an unread count, group and team identifiers, a team kind and a pin time. The full
 * constructor assigns all eleven fields in declaration order. The empty constructor leaves id,
 * message and teamId null, the numbers at zero and isRead false. No setter validates its input.
 */
package com.ixveno.lightlibrary.db.entity;

public class TeamChannel {

    /**
     * Declared final, so these two codes can serve as switch case labels.
     */
    public static final int TYPE_TEAM = 0;
    public static final int TYPE_TEAM_NOTICE = 1;

    private Long id;
    private int uid;
    /**
     * Stored as given; neither the constructor nor setType checks the code.
     */
    private int type;//频道类型 0 聊天 1 建群，2 退群，3 拉人
    private String message;//内容
    private long postTime;//时间
    /**
     * Reached through getIsRead and setIsRead rather than isRead.
     */
    private boolean isRead;//是否已读 true or false
    private int unReadCount;//未读数
    /**
     * Both groupId (an int) and teamId (a String) are stored separately; nothing here keeps them
     * consistent.
     */
    private int groupId;// owner id
    private String teamId;
    private int teamType;
    private long topTime;

    /**
     * uid, type, unReadCount, groupId and teamType are all ints, and postTime and topTime are both
     * longs, so misordered arguments compile silently.
     */
    public TeamChannel(Long id, int uid, int type, String message, long postTime, boolean isRead, int unReadCount, int groupId, String teamId, int teamType, long topTime) {
        this.id = id;
        this.uid = uid;
        this.type = type;
        this.message = message;
        this.postTime = postTime;
        this.isRead = isRead;
        this.unReadCount = unReadCount;
        this.groupId = groupId;
        this.teamId = teamId;
        this.teamType = teamType;
        this.topTime = topTime;
    }

    public int getGroupId() {
        return groupId;
    }

    public Long getId() {
        return id;
    }

    public boolean getIsRead() {
        return isRead;
    }

    public String getMessage() {
        return message;
    }

    public long getPostTime() {
        return postTime;
    }

    public String getTeamId() {
        return teamId;
    }

    public int getTeamType() {
        return teamType;
    }

    public long getTopTime() {
        return topTime;
    }

    public int getType() {
        return type;
    }

    public int getUid() {
        return uid;
    }

    public int getUnReadCount() {
        return unReadCount;
    }

    public void setGroupId(int groupId) {
        this.groupId = groupId;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public void setIsRead(boolean isRead) {
        this.isRead = isRead;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public void setPostTime(long postTime) {
        this.postTime = postTime;
    }

    public void setTeamId(String teamId) {
        this.teamId = teamId;
    }

    public void setTeamType(int teamType) {
        this.teamType = teamType;
    }

    public void setTopTime(long topTime) {
        this.topTime = topTime;
    }

    public void setType(int type) {
        this.type = type;
    }

    public void setUid(int uid) {
        this.uid = uid;
    }

    public void setUnReadCount(int unReadCount) {
        this.unReadCount = unReadCount;
    }

    /**
     * Leaves type at 0, which equals TYPE_TEAM, and isRead false.
     */
    public TeamChannel() {
    }
}

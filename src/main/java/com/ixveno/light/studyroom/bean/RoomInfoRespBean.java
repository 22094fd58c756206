/*
 * Holds the details of one room: ids, name, counts, push and pull URLs, an access token, a channel
 * id, a share URL, int flags and a user list of RoomUserBean.RoomUseBO entries. Every accessor is
 * a plain get or set except getRoomMemberRange, which caps the stored value at 4 and writes the
 * cap back into the field.
 */
package com.ixveno.light.studyroom.bean;

import com.ixveno.lightlibrary.bean.BaseBean;

import java.util.List;

public class RoomInfoRespBean extends BaseBean {

    private int id;
    private String roomName;
    private int roomMemberRange;
    private int memberCount;
    private long createTime;
    private String pushUrl;
    private String pullUrl;
    private int status;
    /**
     * chatroomID is an int here, while LiveRoomInfoBean keeps it as a String.
     */
    private int chatroomID;
    private String accessToken;
    private String roomDescribe;
    /**
     * roomAuthorID is an int here; LiveRoomInfoBean stores roomAuthorId as a long.
     */
    private int roomAuthorID;
    private int onlineStatus;
    private int audienceCount;
    private String shareUrl;
    private int uid;
    private String channelID;
    /**
     * Uses the same RoomUseBO element type as RoomUserBean.getUserList, so a list can be passed
     * between the two without conversion.
     */
    private List<RoomUserBean.RoomUseBO> userList;
    private int estimatedLearningTime;
    /**
     * These flags are ints here but Strings in LiveRoomInfoBean.
     */
    private int isSendFollow;
    private int isSentGroup;
    private int isSentFriend;

    public String getAccessToken() {
        return accessToken;
    }

    public int getAudienceCount() {
        return audienceCount;
    }

    public String getChannelID() {
        return channelID;
    }

    public int getChatroomID() {
        return chatroomID;
    }

    public long getCreateTime() {
        return createTime;
    }

    public int getEstimatedLearningTime() {
        return estimatedLearningTime;
    }

    public int getId() {
        return id;
    }

    public int getIsSendFollow() {
        return isSendFollow;
    }

    public int getIsSentFriend() {
        return isSentFriend;
    }

    public int getIsSentGroup() {
        return isSentGroup;
    }

    public int getMemberCount() {
        return memberCount;
    }

    public int getOnlineStatus() {
        return onlineStatus;
    }

    public String getPullUrl() {
        return pullUrl;
    }

    public String getPushUrl() {
        return pushUrl;
    }

    public int getRoomAuthorID() {
        return roomAuthorID;
    }

    public String getRoomDescribe() {
        return roomDescribe;
    }

    /**
     * Caps the range at 4 and also writes the cap back into the field, so reading changes state.
     * With 6 stored, the first call sets the field to 4 and returns 4, and later calls return 4
     * until setRoomMemberRange stores a new value. Values of 4 or less, including 0 and negatives,
     * pass through unchanged.
     */
    public int getRoomMemberRange() {
        if(roomMemberRange >4){
            roomMemberRange = 4 ;
        }
        return roomMemberRange;
    }

    public String getRoomName() {
        return roomName;
    }

    public String getShareUrl() {
        return shareUrl;
    }

    public int getStatus() {
        return status;
    }

    public int getUid() {
        return uid;
    }

    public List<RoomUserBean.RoomUseBO> getUserList() {
        return userList;
    }

    public void setAccessToken(String accessToken) {
        this.accessToken = accessToken;
    }

    public void setAudienceCount(int audienceCount) {
        this.audienceCount = audienceCount;
    }

    public void setChannelID(String channelID) {
        this.channelID = channelID;
    }

    public void setChatroomID(int chatroomID) {
        this.chatroomID = chatroomID;
    }

    public void setCreateTime(long createTime) {
        this.createTime = createTime;
    }

    public void setEstimatedLearningTime(int estimatedLearningTime) {
        this.estimatedLearningTime = estimatedLearningTime;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setIsSendFollow(int isSendFollow) {
        this.isSendFollow = isSendFollow;
    }

    public void setIsSentFriend(int isSentFriend) {
        this.isSentFriend = isSentFriend;
    }

    public void setIsSentGroup(int isSentGroup) {
        this.isSentGroup = isSentGroup;
    }

    public void setMemberCount(int memberCount) {
        this.memberCount = memberCount;
    }

    public void setOnlineStatus(int onlineStatus) {
        this.onlineStatus = onlineStatus;
    }

    public void setPullUrl(String pullUrl) {
        this.pullUrl = pullUrl;
    }

    public void setPushUrl(String pushUrl) {
        this.pushUrl = pushUrl;
    }

    public void setRoomAuthorID(int roomAuthorID) {
        this.roomAuthorID = roomAuthorID;
    }

    public void setRoomDescribe(String roomDescribe) {
        this.roomDescribe = roomDescribe;
    }

    /**
     * Stores the value as given with no cap; the cap is applied only when getRoomMemberRange is
     * called.
     */
    public void setRoomMemberRange(int roomMemberRange) {
        this.roomMemberRange = roomMemberRange;
    }

    public void setRoomName(String roomName) {
        this.roomName = roomName;
    }

    public void setShareUrl(String shareUrl) {
        this.shareUrl = shareUrl;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public void setUid(int uid) {
        this.uid = uid;
    }

    public void setUserList(List<RoomUserBean.RoomUseBO> userList) {
        this.userList = userList;
    }
}

/*
 * Describes one room as shown in a list: ids, name, cover images, counts, description, online
 * status, audience avatars, share link, chatroom and voice ids, a desk number and a user list. It
 * implements MultiItemEntity from the com.chad.library adapter library, so a multi-type adapter
 * can call getItemType to pick a layout; the type starts at 1 and can be changed with setItemType.
 * Everything else is a plain get or set with no validation or copying.
 */
package com.ixveno.light.studyroom.bean;

import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.ixveno.lightlibrary.bean.BaseBean;
import com.ixveno.lightlibrary.bean.diary.ImageBO;
import com.ixveno.lightlibrary.bean.user.SimpleUserBO;

import java.io.Serializable;
import java.util.List;

public class LiveRoomInfoBean extends BaseBean implements Serializable, MultiItemEntity {

    private int spID;
    /**
     * status and onlineStatus are raw int codes; this class defines no constants for them, so
     * callers compare the values themselves.
     */
    private int status;
    private int id;
    private String roomName;
    /**
     * Field and accessors use the name roomCove; it and ownerCover are both ImageBO values stored
     * as given.
     */
    private ImageBO roomCove;
    private ImageBO ownerCover;
    private int learningRoomID;
    private int estimatedLearningTime;
    private int roomMemberRange;
    private int memberCount;
    private long createTime;
    private String roomDescribe;
    private int onlineStatus;
    /**
     * audienceCount is stored separately from audienceAvatar and is not derived from the list
     * size, so the two can differ.
     */
    private List<AudienceAvatarBean> audienceAvatar;
    private int audienceCount;
    private String shareUrl;
    /**
     * chatroomID is a String here, while RoomInfoRespBean keeps an int chatroomID.
     */
    private String chatroomID;
    /**
     * roomAuthorId is a long here; RoomInfoRespBean stores roomAuthorID as an int.
     */
    private long roomAuthorId;
    private int microphoneCount;
    private int deskNo;
    /**
     * Exposed as isFollowSp() and setFollowSp(), so the bean property name is followSp rather than
     * the field name.
     */
    private boolean isFollowSp;
    private List<SimpleUserBO> userList;
    /**
     * These three flags are Strings here, whereas RoomInfoRespBean holds the same-named values as
     * ints, so code copying between the two must convert them.
     */
    private String isSendFollow;
    private String isSentGroup;
    private String isSentFriend;
    private String voiceId;

    public List<AudienceAvatarBean> getAudienceAvatar() {
        return audienceAvatar;
    }

    public int getAudienceCount() {
        return audienceCount;
    }

    public long getCreateTime() {
        return createTime;
    }

    public int getDeskNo() {
        return deskNo;
    }

    public int getEstimatedLearningTime() {
        return estimatedLearningTime;
    }

    public int getId() {
        return id;
    }

    public String getIsSendFollow() {
        return isSendFollow;
    }

    public String getIsSentFriend() {
        return isSentFriend;
    }

    public String getIsSentGroup() {
        return isSentGroup;
    }

    @Override
    public int getItemType() {
        return itemType;
    }

    public int getLearningRoomID() {
        return learningRoomID;
    }

    public int getMemberCount() {
        return memberCount;
    }

    public int getMicrophoneCount() {
        return microphoneCount;
    }

    public int getOnlineStatus() {
        return onlineStatus;
    }

    public ImageBO getOwnerCover() {
        return ownerCover;
    }

    public long getRoomAuthorId() {
        return roomAuthorId;
    }

    public ImageBO getRoomCove() {
        return roomCove;
    }

    public String getRoomDescribe() {
        return roomDescribe;
    }

    public int getRoomMemberRange() {
        return roomMemberRange;
    }

    public String getRoomName() {
        return roomName;
    }

    public String getShareUrl() {
        return shareUrl;
    }

    public int getSpID() {
        return spID;
    }

    public int getStatus() {
        return status;
    }

    public List<SimpleUserBO> getUserList() {
        return userList;
    }

    public String getVoiceId() {
        return voiceId;
    }

    public boolean isFollowSp() {
        return isFollowSp;
    }

    public void setAudienceAvatar(List<AudienceAvatarBean> audienceAvatar) {
        this.audienceAvatar = audienceAvatar;
    }

    public void setAudienceCount(int audienceCount) {
        this.audienceCount = audienceCount;
    }

    public void setCreateTime(long createTime) {
        this.createTime = createTime;
    }

    public void setDeskNo(int deskNo) {
        this.deskNo = deskNo;
    }

    public void setEstimatedLearningTime(int estimatedLearningTime) {
        this.estimatedLearningTime = estimatedLearningTime;
    }

    public void setFollowSp(boolean followSp) {
        isFollowSp = followSp;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setIsSendFollow(String sendFollow) {
        isSendFollow = sendFollow;
    }

    public void setIsSentFriend(String sentFriend) {
        isSentFriend = sentFriend;
    }

    public void setIsSentGroup(String sentGroup) {
        isSentGroup = sentGroup;
    }

    /**
     * Lets a caller mark this entry with another view type before it reaches a multi-type adapter.
     */
    public void setItemType(int itemType) {
        this.itemType = itemType;
    }

    public void setLearningRoomID(int learningRoomID) {
        this.learningRoomID = learningRoomID;
    }

    public void setMemberCount(int memberCount) {
        this.memberCount = memberCount;
    }

    public void setMicrophoneCount(int microphoneCount) {
        this.microphoneCount = microphoneCount;
    }

    public void setOnlineStatus(int onlineStatus) {
        this.onlineStatus = onlineStatus;
    }

    public void setOwnerCover(ImageBO ownerCover) {
        this.ownerCover = ownerCover;
    }

    public void setRoomAuthorId(long roomAuthorId) {
        this.roomAuthorId = roomAuthorId;
    }

    public void setRoomCove(ImageBO roomCove) {
        this.roomCove = roomCove;
    }

    public void setRoomDescribe(String roomDescribe) {
        this.roomDescribe = roomDescribe;
    }

    public void setRoomMemberRange(int roomMemberRange) {
        this.roomMemberRange = roomMemberRange;
    }

    public void setRoomName(String roomName) {
        this.roomName = roomName;
    }

    public void setShareUrl(String shareUrl) {
        this.shareUrl = shareUrl;
    }

    public void setSpID(int spID) {
        this.spID = spID;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public void setUserList(List<SimpleUserBO> userList) {
        this.userList = userList;
    }

    public void setVoiceId(String voiceId) {
        this.voiceId = voiceId;
    }

    /**
     * Declared after the methods, but as a field initializer it still runs during construction, so
     * every new instance starts with itemType 1.
     */
    private int itemType = 1;
    /**
     * Static nested, so it can be created without a LiveRoomInfoBean instance; it wraps a single
     * avatar string.
     */
    public static class AudienceAvatarBean {

        private String avatar;

        public String getAvatar() {
            return avatar;
        }

        public void setAvatar(String avatar) {
            this.avatar = avatar;
        }
    }

}

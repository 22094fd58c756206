/*
 * Describes one room in a list: its ids, desk number, status code, owner, creation time, access
 * range, cover images, text, member and audience counts, avatars, users and several send flags. It
 * implements MultiItemEntity from the BaseRecyclerViewAdapterHelper library, so a multi-type list
 * adapter calls getItemType to pick how the row is laid out. itemType starts at 1, and setItemType
 * changes it per instance. The class is also Serializable, so instances can be passed where Java
 * serialization is used, provided every object they reference is serializable too.
 */
package com.ixveno.lightlibrary.bean;

import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.ixveno.lightlibrary.bean.diary.ImageBO;
import com.ixveno.lightlibrary.bean.user.SimpleUserBO;

import java.io.Serializable;
import java.util.List;

/**
 * 直播间列表
 */
public class LiveRoomInfoBean extends BaseBean implements Serializable, MultiItemEntity {

    /**
     * id : 统一树Id
     * deskNo : 桌号(1-80桌)
     * estimatedLearningTime : 自习室预计自习时长
     * status : 自习室状态（0：未启动；1：自习中；2:休息中，暂停自习每人每轮只能申请3次）
     * roomAuthorId : 房主ID(用户ID)
     * createTime : 创建时间
     * roomMemberRange : 成员关系范围（1：私有；2：圈内人；3：公开；4：好友）全部存储int类型
     * roomCove : 封面图
     * memberCount : 成员数量
     * roomDescribe : 描述
     * spID : 专注Id
     * roomName : 自习室名字
     * voiceId : 音频Id
     */

    private String voiceId;
    private int spID;
    private int estimatedLearningTime;
    private int deskNo;
    /**
     * Status code; per the field comment 0, 1 and 2 are the known states, but the int accepts any
     * value and no method checks it.
     */
    private int status;
    private long roomAuthorId;
    private long createTime;
    /**
     * Range code, 1 to 4 per the field comment, stored raw with no validation.
     */
    private int roomMemberRange;
    private ImageBO roomCove;
    private String roomDescribe;
    /**
     * Kept apart from id; getId and getLearningRoomID return different fields, and neither is
     * derived from the other.
     */
    private int learningRoomID;
    private String roomName;
    private int id;
    /**
     * Defaults to 0 and is set independently of audienceAvatar, so the count need not equal that
     * list's size.
     */
    private int audienceCount;

    /**
     * Reads audienceAvatar, which is declared further down; Java lets a method use a field
     * declared anywhere in the class.
     */
    public List<AudienceAvatarBean> getAudienceAvatar() {
        return audienceAvatar;
    }

    public void setAudienceAvatar(List<AudienceAvatarBean> audienceAvatar) {
        this.audienceAvatar = audienceAvatar;
    }

    public int getAudienceCount() {
        return audienceCount;
    }

    public void setAudienceCount(int audienceCount) {
        this.audienceCount = audienceCount;
    }

    private List<AudienceAvatarBean> audienceAvatar;


    private boolean isFollowSp;
    private String shareUrl;

    public boolean isFollowSp() {
        return isFollowSp;
    }

    /**
     * The setter is named after the property followSp rather than the field isFollowSp, pairing
     * with the isFollowSp getter.
     */
    public void setFollowSp(boolean followSp) {
        isFollowSp = followSp;
    }


    /**
     * Starts at 1 for every new instance, so rows report type 1 unless setItemType is called
     * before the adapter binds them.
     */
    private int itemType = 1;

    @Override
    public int getItemType() {
        return itemType;
    }

    public void setItemType(int itemType) {
        this.itemType = itemType;
    }

    /**
     * Null until set; it is held alongside audienceAvatar and memberCount, and no method keeps
     * them consistent.
     */
    private List<SimpleUserBO> userList;
    //麦克风数量
    private int microphoneCount;
    //在线状态
    private int onlineStatus;
    private ImageBO ownerCover;
    /**
     * Separate from audienceCount and from userList's size; each count is stored exactly as set.
     */
    private int memberCount;

    public ImageBO getOwnerCover() {
        return ownerCover;
    }

    public void setOwnerCover(ImageBO ownerCover) {
        this.ownerCover = ownerCover;
    }

    public int getOnlineStatus() {
        return onlineStatus;
    }

    public void setOnlineStatus(int onlineStatus) {
        this.onlineStatus = onlineStatus;
    }

    public int getMicrophoneCount() {
        return microphoneCount;
    }

    public void setMicrophoneCount(int microphoneCount) {
        this.microphoneCount = microphoneCount;
    }

    public int getMemberCount() {
        return memberCount;
    }

    public void setMemberCount(int memberCount) {
        this.memberCount = memberCount;
    }

    public String getVoiceId() {
        return voiceId;
    }

    public void setVoiceId(String voiceId) {
        this.voiceId = voiceId;
    }

    public int getSpID() {
        return spID;
    }

    public void setSpID(int spID) {
        this.spID = spID;
    }

    public int getEstimatedLearningTime() {
        return estimatedLearningTime;
    }

    public void setEstimatedLearningTime(int estimatedLearningTime) {
        this.estimatedLearningTime = estimatedLearningTime;
    }

    public int getDeskNo() {
        return deskNo;
    }

    public void setDeskNo(int deskNo) {
        this.deskNo = deskNo;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public long getRoomAuthorId() {
        return roomAuthorId;
    }

    public void setRoomAuthorId(long roomAuthorId) {
        this.roomAuthorId = roomAuthorId;
    }

    public long getCreateTime() {
        return createTime;
    }

    public void setCreateTime(long createTime) {
        this.createTime = createTime;
    }

    public int getRoomMemberRange() {
        return roomMemberRange;
    }

    public void setRoomMemberRange(int roomMemberRange) {
        this.roomMemberRange = roomMemberRange;
    }

    public ImageBO getRoomCove() {
        return roomCove;
    }

    public void setRoomCove(ImageBO roomCove) {
        this.roomCove = roomCove;
    }


    public String getRoomDescribe() {
        return roomDescribe;
    }

    public void setRoomDescribe(String roomDescribe) {
        this.roomDescribe = roomDescribe;
    }

    public String getRoomName() {
        return roomName;
    }

    public void setRoomName(String roomName) {
        this.roomName = roomName;
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getShareUrl() {
        return shareUrl;
    }

    public void setShareUrl(String shareUrl) {
        this.shareUrl = shareUrl;
    }

    public List<SimpleUserBO> getUserList() {
        return userList;
    }

    public void setUserList(List<SimpleUserBO> userList) {
        this.userList = userList;
    }

    /**
     * These three flags are Strings, not booleans, so an unset one is null and callers must
     * compare values themselves.
     */
    private String isSendFollow;
    private String isSentFriend;
    private String isSentGroup;

    public String getIsSendFollow() {
        return isSendFollow;
    }

    public void setIsSendFollow(String isSendFollow) {
        this.isSendFollow = isSendFollow;
    }

    public String getIsSentFriend() {
        return isSentFriend;
    }

    public void setIsSentFriend(String isSentFriend) {
        this.isSentFriend = isSentFriend;
    }

    public String getIsSentGroup() {
        return isSentGroup;
    }

    public void setIsSentGroup(String isSentGroup) {
        this.isSentGroup = isSentGroup;
    }

    public int getLearningRoomID() {
        return learningRoomID;
    }

    public void setLearningRoomID(int learningRoomID) {
        this.learningRoomID = learningRoomID;
    }

    /**
     * Implements Serializable because the outer bean does and holds a list of these; serializing
     * the outer object would fail if its elements could not be serialized.
     */
    public static class AudienceAvatarBean implements Serializable {

        private String avatar;

        public String getAvatar() {
            return avatar;
        }

        public void setAvatar(String avatar) {
            this.avatar = avatar;
        }
    }
}

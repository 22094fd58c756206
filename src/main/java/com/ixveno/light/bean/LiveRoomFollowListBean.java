/*
 * Models a list of followed live rooms: an isEnd flag and RoomFollowBean entries, each linking an
 * id and a roomId to a StudyDiaryUserBO and a RoomBean. RoomBean in turn holds room details, two
 * image records (OwnerCover and RoomCove), a list of AudienceAvatar entries and a list of
 * FollowRoomUser members. Every class is a plain holder: setters store references as given and
 * getters return them unchanged, with no validation or derived values. Construction follows the
 * nesting: RoomFollowBean, OwnerCover, RoomCove and FollowRoomUser are static, while RoomBean and
 * AudienceAvatar are inner classes bound to an enclosing instance.
 */
package com.ixveno.light.bean;

import com.ixveno.lightlibrary.bean.BaseBean;
import com.ixveno.lightlibrary.bean.diary.StudyDiaryUserBO;

import java.util.List;

//直播间关注列表
public class LiveRoomFollowListBean extends BaseBean {

    /**
     * Defaults to false; read through isEnd() and written through setEnd(boolean).
     */
    private boolean isEnd;
    private List<RoomFollowBean> roomList;


    /**
     * Returns the stored list itself, so adding or removing items through it changes this bean;
     * may be null.
     */
    public List<RoomFollowBean> getRoomList() {
        return roomList;
    }

    public boolean isEnd() {
        return isEnd;
    }

    public void setEnd(boolean end) {
        isEnd = end;
    }

    public void setRoomList(List<RoomFollowBean> roomList) {
        this.roomList = roomList;
    }

    /**
     * Static nested class, so it can be created as new LiveRoomFollowListBean.RoomFollowBean()
     * without an outer list instance.
     */
    public static class RoomFollowBean {

        /**
         * id and roomId are separate ints; nothing here checks that roomId matches the id inside
         * roomInfo.
         */
        private int id;
        private int roomId;
        /**
         * The user and room objects are stored by reference and stay null until set.
         */
        private StudyDiaryUserBO userInfo;
        private RoomBean roomInfo;


        public int getId() {
            return id;
        }

        public int getRoomId() {
            return roomId;
        }

        public RoomBean getRoomInfo() {
            return roomInfo;
        }

        public StudyDiaryUserBO getUserInfo() {
            return userInfo;
        }

        public void setId(int id) {
            this.id = id;
        }

        public void setRoomId(int roomId) {
            this.roomId = roomId;
        }

        public void setRoomInfo(RoomBean roomInfo) {
            this.roomInfo = roomInfo;
        }

        public void setUserInfo(StudyDiaryUserBO userInfo) {
            this.userInfo = userInfo;
        }
    }

    /**
     * Non-static inner class: every instance carries a hidden reference to an enclosing
     * LiveRoomFollowListBean and can only be built from one, as in outer.new RoomBean(). The
     * static RoomFollowBean refers to it only through its roomInfo field.
     */
    public class RoomBean {

        /**
         * audienceCount is an independent int and is not kept equal to the size of audienceAvatar,
         * nor is memberCount kept equal to the size of userList.
         */
        private int audienceCount;
        private long createTime;
        private int estimatedLearningTime;
        private int id;
        private int memberCount;
        /**
         * onlineStatus, status and roomMemberRange are raw int codes with no range checks; any
         * value is accepted.
         */
        private int onlineStatus;
        /**
         * ownerCover and roomCove use two different classes with the same fields, so one cannot be
         * assigned to the other without copying field by field.
         */
        private OwnerCover ownerCover;
        private int roomAuthorId;
        private RoomCove roomCove;
        private String roomDescribe;
        private int roomMemberRange;
        private String roomName;
        private String shareUrl;
        private int status;
        /**
         * voiceId and shareUrl are kept as plain strings; the class performs no format check on
         * either.
         */
        private String voiceId;
        /**
         * Both lists are stored by reference and are null until set.
         */
        private List<AudienceAvatar> audienceAvatar;
        private List<FollowRoomUser> userList;


        public List<AudienceAvatar> getAudienceAvatar() {

            return audienceAvatar;
        }

        public int getAudienceCount() {
            return audienceCount;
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

        public int getMemberCount() {
            return memberCount;
        }

        public int getOnlineStatus() {
            return onlineStatus;
        }

        public OwnerCover getOwnerCover() {
            return ownerCover;
        }

        public int getRoomAuthorId() {
            return roomAuthorId;
        }

        public RoomCove getRoomCove() {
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

        public int getStatus() {
            return status;
        }

        public List<FollowRoomUser> getUserList() {
            return userList;
        }

        public String getVoiceId() {
            return voiceId;
        }

        public void setAudienceAvatar(List<AudienceAvatar> audienceAvatar) {
            this.audienceAvatar = audienceAvatar;
        }

        public void setAudienceCount(int audienceCount) {
            this.audienceCount = audienceCount;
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

        public void setMemberCount(int memberCount) {
            this.memberCount = memberCount;
        }

        public void setOnlineStatus(int onlineStatus) {
            this.onlineStatus = onlineStatus;
        }

        public void setOwnerCover(OwnerCover ownerCover) {
            this.ownerCover = ownerCover;
        }

        public void setRoomAuthorId(int roomAuthorId) {
            this.roomAuthorId = roomAuthorId;
        }

        public void setRoomCove(RoomCove roomCove) {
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

        public void setStatus(int status) {
            this.status = status;
        }

        public void setUserList(List<FollowRoomUser> userList) {
            this.userList = userList;
        }

        public void setVoiceId(String voiceId) {
            this.voiceId = voiceId;
        }


        /**
         * Inner class of the inner RoomBean: an instance needs an enclosing RoomBean, which itself
         * needs a LiveRoomFollowListBean, e.g. outer.new RoomBean().new AudienceAvatar().
         */
        public class AudienceAvatar {

            /**
             * The only field; it stays null until setAvatar is called.
             */
            private String avatar;


            public String getAvatar() {
                return avatar;
            }

            public void setAvatar(String avatar) {
                this.avatar = avatar;
            }
        }
    }

    /**
     * Static image record: id, url, share image url, width, height and a gif flag, all stored
     * without checks.
     */
    public static class OwnerCover {

        private int height;
        private int id;
        /**
         * The gif flag's accessors are named isIsGif() and setIsGif(boolean), unlike the
         * isGif()/setGif pair used by LaundryCoverBean in this package.
         */
        private boolean isGif;
        private String shareImgUrl;
        /**
         * url and shareImgUrl are independent; neither is filled in from the other.
         */
        private String url;
        private int width;


        public int getHeight() {
            return height;
        }

        public int getId() {
            return id;
        }

        public String getShareImgUrl() {
            return shareImgUrl;
        }

        public String getUrl() {
            return url;
        }

        public int getWidth() {
            return width;
        }

        public boolean isIsGif() {
            return isGif;
        }

        public void setHeight(int height) {
            this.height = height;
        }

        public void setId(int id) {
            this.id = id;
        }

        public void setIsGif(boolean isGif) {
            this.isGif = isGif;
        }

        public void setShareImgUrl(String shareImgUrl) {
            this.shareImgUrl = shareImgUrl;
        }

        public void setUrl(String url) {
            this.url = url;
        }

        public void setWidth(int width) {
            this.width = width;
        }
    }

    /**
     * Same field set and accessors as OwnerCover but a separate static type, used as the type of
     * RoomBean's roomCove field.
     */
    public static class RoomCove {

        private int height;
        private int id;
        private boolean isGif;
        private String shareImgUrl;
        private String url;
        private int width;


        public int getHeight() {
            return height;
        }

        public int getId() {
            return id;
        }

        public String getShareImgUrl() {
            return shareImgUrl;
        }

        public String getUrl() {
            return url;
        }

        public int getWidth() {
            return width;
        }

        public boolean isIsGif() {
            return isGif;
        }

        public void setHeight(int height) {
            this.height = height;
        }

        public void setId(int id) {
            this.id = id;
        }

        public void setIsGif(boolean isGif) {
            this.isGif = isGif;
        }

        public void setShareImgUrl(String shareImgUrl) {
            this.shareImgUrl = shareImgUrl;
        }

        public void setUrl(String url) {
            this.url = url;
        }

        public void setWidth(int width) {
            this.width = width;
        }
    }

    /**
     * Static holder for one member in RoomBean's userList; all fields are stored exactly as set.
     */
    public static class FollowRoomUser {

        private String avatar;
        /**
         * avatar and avatarFile are two separate strings with no relation enforced between them.
         */
        private String avatarFile;
        private String categoryName;
        private String department;
        /**
         * gender and identity are free-text strings, while userStatus and userType are int codes;
         * the class interprets none of them.
         */
        private String gender;
        private int id;
        private String identity;
        private String nickname;
        private int userStatus;
        private int userType;


        public String getAvatar() {
            return avatar;
        }

        public String getAvatarFile() {
            return avatarFile;
        }

        public String getCategoryName() {
            return categoryName;
        }

        public String getDepartment() {
            return department;
        }

        public String getGender() {
            return gender;
        }

        public int getId() {
            return id;
        }

        public String getIdentity() {
            return identity;
        }

        public String getNickname() {
            return nickname;
        }

        public int getUserStatus() {
            return userStatus;
        }

        public int getUserType() {
            return userType;
        }

        public void setAvatar(String avatar) {
            this.avatar = avatar;
        }

        public void setAvatarFile(String avatarFile) {
            this.avatarFile = avatarFile;
        }

        public void setCategoryName(String categoryName) {
            this.categoryName = categoryName;
        }

        public void setDepartment(String department) {
            this.department = department;
        }

        public void setGender(String gender) {
            this.gender = gender;
        }

        public void setId(int id) {
            this.id = id;
        }

        public void setIdentity(String identity) {
            this.identity = identity;
        }

        public void setNickname(String nickname) {
            this.nickname = nickname;
        }

        public void setUserStatus(int userStatus) {
            this.userStatus = userStatus;
        }

        public void setUserType(int userType) {
            this.userType = userType;
        }
    }
}

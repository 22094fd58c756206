/*
 * Holds one live-course payload: a LiveBean with the course's stream, chat-room, notice and host
 * data, plus a LiveShareContentBO with the fields a share card needs. Both inner classes are plain
 * getter/setter holders filled from outside, and nothing here validates or derives their values.
 * The static state codes and getLiveCourseStateStr turn LiveBean.state into a display label, so a
 * value from getLive().getState() can be passed straight in. LiveBean and LiveShareContentBO are
 * non-static inner classes, so each instance is tied to an enclosing SpLiveBean.
 */
package com.ixveno.light.live.bean;

import com.ixveno.lightlibrary.bean.BaseBean;
import com.ixveno.lightlibrary.bean.diary.ImageBO;
import com.ixveno.lightlibrary.bean.diary.StudyDiaryUserBO;

import java.io.Serializable;
import java.util.List;

/**
 * 直播课信息类
 */

public class SpLiveBean extends BaseBean {

    /**
     * State codes 0, 1 and 2 mean not started, live and ended, and getLiveCourseStateStr switches
     * on exactly these three.
     */
    public static final int LIVE_STATE_NOT_STARTED = 0;//直播课未开始
    public static final int LIVE_STATE_START = 1;//直播课进行中
    public static final int LIVE_STATE_END = 2;//直播课已完结

    /**
     * Free and paid codes for a course type; nothing in this file checks LiveBean.type against
     * them.
     */
    public static final int LIVE_TYPE_FREE = 0;
    public static final int LIVE_TYPE_PAID = 1;

    /**
     * Both parts start null and stay null until their setters run, so callers must null-check
     * getLive() and getShareContent().
     */
    private LiveBean live;
    private LiveShareContentBO shareContent;

    public LiveBean getLive() {
        return live;
    }

    public LiveShareContentBO getShareContent() {
        return shareContent;
    }

    public void setLive(LiveBean live) {
        this.live = live;
    }

    public void setShareContent(LiveShareContentBO shareContent) {
        this.shareContent = shareContent;
    }

    /**
     * Maps a state code to its Chinese label through the switch; any value outside 0 to 2 matches
     * no case and returns the empty string, e.g. state 3 gives "" rather than an error.
     */
    public static String getLiveCourseStateStr(int state){
        String stateStr = "";
        switch (state){
            case SpLiveBean.LIVE_STATE_NOT_STARTED:
                stateStr = "未开始";
                break;
            case SpLiveBean.LIVE_STATE_START:
                stateStr = "直播中";
                break;
            case SpLiveBean.LIVE_STATE_END:
                stateStr = "已完结";
                break;
        }
        return stateStr;
    }

    /**
     * Non-static inner class: creating one with new needs an enclosing SpLiveBean instance, as in
     * outer.new LiveBean(). All fields start at Java defaults (null, 0, false) until set.
     */
    public class LiveBean implements Serializable {

        private List<ImageBO> avatarList;
        private String chatRoomID;
        private String coverId;
        private String currentCours;
        /**
         * Numeric id here, while LiveShareContentBO.liveId is a String, so matching the two needs
         * a conversion.
         */
        private long id;
        private String playUrl;
        private String pullStream;
        /**
         * Expected to hold one of the LIVE_STATE_* codes; the setter accepts any int.
         */
        private int state;
        private String title;
        private int type;
        /**
         * Kept apart from state and set through its own setter; no constants for it are defined
         * here.
         */
        private int streamStatus;
        /**
         * 直播页面是否是录播
         */
        private boolean isRecorded;
        private String alertMessage;
        /**
         * 公告列表
         */
        private List<NoticeBean> noticeList;
        private StudyDiaryUserBO spUser;

        /**
         * Returns the stored reference itself, so it is null until setNoticeList runs and any
         * change to the list is seen by every holder.
         */
        public List<NoticeBean> getNoticeList() { return noticeList; }

        /**
         * The setter for this flag is named setRecorded, not setIsRecorded, although the field is
         * isRecorded.
         */
        public boolean isRecorded() {
            return isRecorded;
        }

        public void setRecorded(boolean recorded) {
            isRecorded = recorded;
        }

        public void setAlertMessage(String alertMessage) {
            this.alertMessage = alertMessage;
        }

        public String getAlertMessage() {
            return alertMessage;
        }

        public void setNoticeList(List<NoticeBean> noticeList) {
            this.noticeList = noticeList;
        }

        public StudyDiaryUserBO getSpUser() {
            return spUser;
        }

        public void setSpUser(StudyDiaryUserBO spUser) {
            this.spUser = spUser;
        }

        public List<ImageBO> getAvatarList() {
            return avatarList;
        }

        public void setAvatarList(List<ImageBO> avatarList) {
            this.avatarList = avatarList;
        }

        public String getChatRoomID() {
            return chatRoomID;
        }

        public void setChatRoomID(String chatRoomID) {
            this.chatRoomID = chatRoomID;
        }

        public String getCoverId() {
            return coverId;
        }

        public void setCoverId(String coverId) {
            this.coverId = coverId;
        }

        public String getCurrentCours() {
            return currentCours;
        }

        public void setCurrentCours(String currentCours) {
            this.currentCours = currentCours;
        }

        public long getId() {
            return id;
        }

        public void setId(long id) {
            this.id = id;
        }

        public String getPlayUrl() {
            return playUrl;
        }

        public void setPlayUrl(String playUrl) {
            this.playUrl = playUrl;
        }

        public String getPullStream() {
            return pullStream;
        }

        public void setPullStream(String pullStream) {
            this.pullStream = pullStream;
        }

        public int getState() {
            return state;
        }

        public int getStreamStatus() { return streamStatus; }

        public void setStreamStatus(int streamStatus) {
            this.streamStatus = streamStatus;
        }

        public void setState(int state) {
            this.state = state;
        }

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public int getType() {
            return type;
        }

        public void setType(int type) {
            this.type = type;
        }

        /**
         * Inner class of the inner LiveBean, so creating one needs a LiveBean instance, which in
         * turn needs an SpLiveBean.
         */
        public class NoticeBean implements Serializable{
            private String avatar;
            private String nickname;
            private String content;
            private boolean isMaster;
            private long creatTime;

            public String getAvatar() {
                return avatar;
            }

            public String getNickname() {
                return nickname;
            }

            public String getContent() {
                return content;
            }

            public boolean isMaster() {
                return isMaster;
            }

            public long getCreatTime() {
                return creatTime;
            }

            public void setAvatar(String avatar) {
                this.avatar = avatar;
            }

            public void setNickname(String nickname) {
                this.nickname = nickname;
            }

            public void setContent(String content) {
                this.content = content;
            }

            public void setMaster(boolean master) {
                isMaster = master;
            }

            public void setCreatTime(long creatTime) {
                this.creatTime = creatTime;
            }
        }
    }

    /**
     * Non-static inner class like LiveBean; its state and title are its own fields, and nothing
     * here keeps them in step with LiveBean's.
     */
    public class LiveShareContentBO implements Serializable {

        private String description;
        private String liveId;
        /**
         * The price is held as text, so arithmetic on it needs parsing first.
         */
        private String price;
        private int state;
        private int sticker;
        private String title;
        private ImageBO cover;

        public ImageBO getCover() {
            return cover;
        }

        public void setCover(ImageBO cover) {
            this.cover = cover;
        }

        public String getDescription() {
            return description;
        }

        public void setDescription(String description) {
            this.description = description;
        }

        public String getLiveId() {
            return liveId;
        }

        public void setLiveId(String liveId) {
            this.liveId = liveId;
        }

        public String getPrice() {
            return price;
        }

        public void setPrice(String price) {
            this.price = price;
        }

        public int getState() {
            return state;
        }

        public void setState(int state) {
            this.state = state;
        }

        public int getSticker() {
            return sticker;
        }

        public void setSticker(int sticker) {
            this.sticker = sticker;
        }

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }
    }

}

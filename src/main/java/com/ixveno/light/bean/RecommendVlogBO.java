/*
 * A serializable recommendation item that holds one of several payloads: a group, a Q&A card, a
 * live card, a study room, a diary feed or a voice chat room. An int dataType says which payload
 * is meant. getUserInfo switches on dataType to choose a payload and returns that payload's user.
 * Every other method is a plain getter or setter. Nothing in the class ties dataType to which
 * field is filled, so callers must set the two together.
 */
package com.ixveno.light.bean;

import com.ixveno.lightlibrary.bean.diary.StudyDiaryBO;
import com.ixveno.lightlibrary.bean.diary.StudyDiaryUserBO;
import com.ixveno.lightlibrary.bean.studyandlife.StudyAndLifeBO;

import java.io.Serializable;
import java.util.ArrayList;

public class RecommendVlogBO implements Serializable {

    /**
     * Negative type codes. None of them matches a case in getUserInfo, so when dataType holds one
     * of these values that method returns null.
     */
    public static int TYPE_GROUP_DISCUSS = -12;

    public static int TYPE_GROUP_CONTRACT = -13;

    public static int TYPE_GROUP_CLOCKIN = -14;

    public static int TYPE_STUDY_ROOM = -15;

    public static int TYPE_QUESTION = -10;

    public static int TYPE_LIVE = -11;

    public static int TYPE_VOICE_CHAT = -16;

    /**
     * Selects the meaningful payload. getUserInfo reads 1 as feedData, 2 as qaRoomData, 3 as
     * liveData, 4 as groupData and 5 as learningRoomData. Any other value, including 0 when
     * setDataType was never called, matches no case.
     */
    private int dataType;

    private GroupRecommendBO groupData;

    /**
     * qaRoomData and liveData share the CardDataBO shape, so only dataType (2 or 3) tells
     * getUserInfo which of the two to read.
     */
    private CardDataBO qaRoomData;
    private CardDataBO liveData;

    private StudyRoomBO learningRoomData;

    private StudyDiaryBO feedData;

    /**
     * getUserInfo has no case for this payload, and VoiceChatRoomBO has no single user field, only
     * a userList.
     */
    private VoiceChatRoomBO voiceChatRoomData;

    /**
     * Returns the user of the active payload by switching on dataType. No case checks its payload
     * for null, so the field matching dataType must be set first or a NullPointerException
     * follows. For example, dataType 3 reads liveData.getUserInfo(), and it throws if only
     * qaRoomData was set. Any dataType outside 1 to 5 drops out of the switch and returns null.
     */
    public StudyDiaryUserBO getUserInfo() {
        switch (dataType) {
            case 1:
                return feedData.getAuthor();
            case 2:
                return qaRoomData.getUserInfo();
            case 3:
                return liveData.getUserInfo();
            case 4:
                // Reads the private field group directly rather than through getGroup(), which
                // Java allows because GroupRecommendBO is nested in this class. The chain then
                // goes through getGroupInfo() to getBuilderInfo(), and each step must be non-null.
                return groupData.group.getGroupInfo().getBuilderInfo();
            case 5:
                // Reads the nested class's private field spUserInfo directly, just as the group
                // case does. The result is null when that field was never set.
                return learningRoomData.spUserInfo;
        }
        // Reached for every dataType that has no case, including the negative TYPE_ constants and
        // the default 0.
        return null;
    }

    public int getDataType() {
        return dataType;
    }

    public StudyDiaryBO getFeedData() {
        return feedData;
    }

    public GroupRecommendBO getGroupData() {
        return groupData;
    }

    public StudyRoomBO getLearningRoomData() {
        return learningRoomData;
    }

    public CardDataBO getLiveData() {
        return liveData;
    }

    public CardDataBO getQaRoomData() {
        return qaRoomData;
    }

    public VoiceChatRoomBO getVoiceChatRoomData() {
        return voiceChatRoomData;
    }

    public void setDataType(int dataType) {
        this.dataType = dataType;
    }

    public void setFeedData(StudyDiaryBO feedData) {
        this.feedData = feedData;
    }

    public void setGroupData(GroupRecommendBO groupData) {
        this.groupData = groupData;
    }

    public void setLearningRoomData(StudyRoomBO learningRoomData) {
        this.learningRoomData = learningRoomData;
    }

    public void setLiveData(CardDataBO liveData) {
        this.liveData = liveData;
    }

    public void setQaRoomData(CardDataBO qaRoomData) {
        this.qaRoomData = qaRoomData;
    }

    public void setVoiceChatRoomData(VoiceChatRoomBO voiceChatRoomData) {
        this.voiceChatRoomData = voiceChatRoomData;
    }

    /**
     * Group payload: the group plus two lists, one of active users and one of chat entries.
     * getUserInfo reaches into group when dataType is 4. The setters store the list references
     * they receive, not copies.
     */
    public static class GroupRecommendBO implements Serializable {
        private ArrayList<StudyAndLifeBO.ActiveUserInfo> activeList;
        private GroupDataBO group;
        private ArrayList<StudyAndLifeBO.ChatInfoBO> talkList;

        public ArrayList<StudyAndLifeBO.ActiveUserInfo> getActiveList() {
            return activeList;
        }

        public GroupDataBO getGroup() {
            return group;
        }

        public ArrayList<StudyAndLifeBO.ChatInfoBO> getTalkList() {
            return talkList;
        }

        public void setActiveList(ArrayList<StudyAndLifeBO.ActiveUserInfo> activeList) {
            this.activeList = activeList;
        }

        public void setGroup(GroupDataBO group) {
            this.group = group;
        }

        public void setTalkList(ArrayList<StudyAndLifeBO.ChatInfoBO> talkList) {
            this.talkList = talkList;
        }
    }

    /**
     * Study room payload. spUserInfo is the user that getUserInfo returns for dataType 5. userList
     * is a separate list of basic user entries, stored by reference. The ids are long here, while
     * CardDataBO uses String ids.
     */
    public static class StudyRoomBO implements Serializable {
        private int deskNo;
        private long duration;
        private long id;
        private String liveRoomID;
        private String name;
        private StudyDiaryUserBO spUserInfo;
        private long startTime;
        private ArrayList<StudyAndLifeBO.BasicUserInfo> userList;

        public int getDeskNo() {
            return deskNo;
        }

        public long getDuration() {
            return duration;
        }

        public long getId() {
            return id;
        }

        public String getLiveRoomID() {
            return liveRoomID;
        }

        public String getName() {
            return name;
        }

        public StudyDiaryUserBO getSpUserInfo() {
            return spUserInfo;
        }

        public long getStartTime() {
            return startTime;
        }

        public ArrayList<StudyAndLifeBO.BasicUserInfo> getUserList() {
            return userList;
        }

        public void setDeskNo(int deskNo) {
            this.deskNo = deskNo;
        }

        public void setDuration(long duration) {
            this.duration = duration;
        }

        public void setId(long id) {
            this.id = id;
        }

        public void setLiveRoomID(String liveRoomID) {
            this.liveRoomID = liveRoomID;
        }

        public void setName(String name) {
            this.name = name;
        }

        public void setSpUserInfo(StudyDiaryUserBO spUserInfo) {
            this.spUserInfo = spUserInfo;
        }

        public void setStartTime(long startTime) {
            this.startTime = startTime;
        }

        public void setUserList(ArrayList<StudyAndLifeBO.BasicUserInfo> userList) {
            this.userList = userList;
        }
    }

    /**
     * Card payload shared by the Q&A and live slots of the outer class. userInfo is what
     * getUserInfo returns for dataType 2 and 3. Times are longs, shareCount and sticker are ints,
     * and the rest are free-form Strings with no checks.
     */
    public static class CardDataBO implements Serializable {

        private String authentication;
        private long endTime;
        private String id;
        private String img;
        private String shareContent;
        private int shareCount;
        private long startTime;
        private int sticker;
        private String title;
        private StudyDiaryUserBO userInfo;

        public String getAuthentication() {
            return authentication;
        }

        public long getEndTime() {
            return endTime;
        }

        public String getId() {
            return id;
        }

        public String getImg() {
            return img;
        }

        public String getShareContent() {
            return shareContent;
        }

        public int getShareCount() {
            return shareCount;
        }

        public long getStartTime() {
            return startTime;
        }

        public int getSticker() {
            return sticker;
        }

        public String getTitle() {
            return title;
        }

        public StudyDiaryUserBO getUserInfo() {
            return userInfo;
        }

        public void setAuthentication(String authentication) {
            this.authentication = authentication;
        }

        public void setEndTime(long endTime) {
            this.endTime = endTime;
        }

        public void setId(String id) {
            this.id = id;
        }

        public void setImg(String img) {
            this.img = img;
        }

        public void setShareContent(String shareContent) {
            this.shareContent = shareContent;
        }

        public void setShareCount(int shareCount) {
            this.shareCount = shareCount;
        }

        public void setStartTime(long startTime) {
            this.startTime = startTime;
        }

        public void setSticker(int sticker) {
            this.sticker = sticker;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public void setUserInfo(StudyDiaryUserBO userInfo) {
            this.userInfo = userInfo;
        }
    }

    /**
     * Voice chat payload. It holds counts and a list of basic users, but no single owner field,
     * which is why getUserInfo cannot return a user for it. The setters store values as given,
     * including the list reference.
     */
    public static class VoiceChatRoomBO implements Serializable {

        private String channel;
        private String channelCategoryName;
        private int channelCategoryUserCount;
        private String channelName;
        private int listenerCount;
        private int onlineCount;
        private ArrayList<StudyAndLifeBO.BasicUserInfo> userList;

        public String getChannel() {
            return channel;
        }

        public String getChannelCategoryName() {
            return channelCategoryName;
        }

        public int getChannelCategoryUserCount() {
            return channelCategoryUserCount;
        }

        public String getChannelName() {
            return channelName;
        }

        public int getListenerCount() {
            return listenerCount;
        }

        public int getOnlineCount() {
            return onlineCount;
        }

        public ArrayList<StudyAndLifeBO.BasicUserInfo> getUserList() {
            return userList;
        }

        public void setChannel(String channel) {
            this.channel = channel;
        }

        public void setChannelCategoryName(String channelCategoryName) {
            this.channelCategoryName = channelCategoryName;
        }

        public void setChannelCategoryUserCount(int channelCategoryUserCount) {
            this.channelCategoryUserCount = channelCategoryUserCount;
        }

        public void setChannelName(String channelName) {
            this.channelName = channelName;
        }

        public void setListenerCount(int listenerCount) {
            this.listenerCount = listenerCount;
        }

        public void setOnlineCount(int onlineCount) {
            this.onlineCount = onlineCount;
        }

        public void setUserList(ArrayList<StudyAndLifeBO.BasicUserInfo> userList) {
            this.userList = userList;
        }
    }

}

package com.ixveno.lightlibrary.bean.studyandlife;

import com.ixveno.lightlibrary.bean.diary.StudyDiaryBO;
import com.ixveno.lightlibrary.bean.diary.StudyDiaryUserBO;
import com.ixveno.lightlibrary.bean.diary.TopicBO;
import com.ixveno.lightlibrary.bean.group.GroupDataBO;

import java.io.Serializable;
import java.util.List;

/**
 * One card of the learning hall. type 1 cards show feed content and type 2 cards show rooms,
 * channels and groups; cardType (see StudyAndLifeInter) picks the layout and cardData holds the
 * content.
 */
public class StudyAndLifeBO implements StudyAndLifeInter, Serializable {
    private int type;
    private int cardType;
    private boolean isOfficial;
    private boolean isBigCard;
    private CardData cardData;

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public int getCardType() {
        return cardType;
    }

    public void setCardType(int cardType) {
        this.cardType = cardType;
    }

    public boolean isOfficial() {
        return isOfficial;
    }

    public CardData getCardData() {
        return cardData;
    }

    @Override
    public int getItemType() {
        return cardType;
    }

    @Override
    public boolean getIsBigCard() {
        return isBigCard;
    }

    @Override
    public void setIsBigCard(boolean isBigCard) {
        this.isBigCard = isBigCard;
    }

    /**
     * A feed card's diary, plus the fields of room, channel and group cards: the group, the user
     * hosting a room (userInfo, spUserInfo for study rooms), the voice channel and its counts.
     */
    public static class CardData extends StudyDiaryBO {
        private GroupDataBO group;
        private StudyDiaryUserBO userInfo;
        private StudyDiaryUserBO spUserInfo;
        private String channel;
        private String channelName;
        private int onlineCount;
        private int listenerCount;
        private int liveRoomID;
        private int deskNo;
        private long startTime;
        private List<TopicBO> contentList;
        private long successTime;

        public GroupDataBO getGroup() {
            return group;
        }

        public StudyDiaryUserBO getUserInfo() {
            return userInfo;
        }

        public StudyDiaryUserBO getSpUserInfo() {
            return spUserInfo;
        }

        public String getChannel() {
            return channel;
        }

        public String getChannelName() {
            return channelName;
        }

        public int getOnlineCount() {
            return onlineCount;
        }

        public int getListenerCount() {
            return listenerCount;
        }

        public int getLiveRoomID() {
            return liveRoomID;
        }

        public int getDeskNo() {
            return deskNo;
        }

        public long getStartTime() {
            return startTime;
        }

        public List<TopicBO> getContentList() {
            return contentList;
        }

        /**
         * When the card was arranged for display, in milliseconds.
         */
        public long getSuccessTime() {
            return successTime;
        }

        public void setSuccessTime(long successTime) {
            this.successTime = successTime;
        }
    }

    /**
     * A user shown in the clock-in ticker: type 1 studying, 2 got up, 3 went to sleep, with the
     * number of days clocked in.
     */
    public static class ActiveUserInfo implements Serializable {
        private int type;
        private int days;
        private StudyDiaryUserBO userInfo;

        public int getType() {
            return type;
        }

        public int getDays() {
            return days;
        }

        public StudyDiaryUserBO getUserInfo() {
            return userInfo;
        }
    }

    public static class BasicUserInfo implements Serializable {
    }

    public static class ChatInfoBO implements Serializable {
    }
}

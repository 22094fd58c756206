/*
 * Holds a timestamp, an end flag and an ArrayList of FollowSPCardBO cards, where each card is a
 * flat set of fields with one getter and one setter apiece. No method reads more than its own
 * field, so no call order is needed beyond setting a field before reading it. Unset object fields
 * read as null, unset numbers as 0 and unset booleans as false, except the two card fields given
 * explicit starting values.
 */
package com.ixveno.light.search.bean;

import com.ixveno.lightlibrary.bean.BaseBean;
import com.ixveno.lightlibrary.bean.diary.ImageBO;

import java.util.ArrayList;

public class FollowSpCardBean extends BaseBean {
    /**
     * Kept as a long, unlike the int ID fields in FollowSPCardBO, so values above
     * Integer.MAX_VALUE fit.
     */
    private long timestamp;
    private boolean isEnd;
    /**
     * Declared as ArrayList rather than List, so the setter only takes ArrayList instances.
     */
    private ArrayList<FollowSPCardBO> spDynamicList;

    public ArrayList<FollowSPCardBO> getSpDynamicList() {
        return spDynamicList;
    }

    public long getTimestamp() {
        return timestamp;
    }

    public boolean isEnd() {
        return isEnd;
    }

    public void setEnd(boolean end) {
        isEnd = end;
    }

    public void setSpDynamicList(ArrayList<FollowSPCardBO> spDynamicList) {
        this.spDynamicList = spDynamicList;
    }

    public void setTimestamp(long timestamp) {
        this.timestamp = timestamp;
    }

    /**
     * Static nested class, so cards can be built and used without an enclosing FollowSpCardBean;
     * SearchResultBean reuses it for its live list.
     */
    public static class FollowSPCardBO{
        /**
         * spNickName : sp1
         * remainingSeats : 10
         * questionRoomNum : 0
         * spAvatar :
         * learningRoomName : sp
         * serialState : 1
         * spID : 11401
         * liveCourseID :
         * spLearningRoomAvatar :
         * state : 1
         * cover : {"height":1456,"imgUrl":"","width":1080}
         * spLearningRoomID : 9200060
         * type : 0
         * isBuy
         */

        private int remainingSeats;
        private int questionRoomNum;
        private int serialState;
        /**
         * The ID fields here are int, so their values must stay within the signed 32-bit range;
         * liveCourseID is the one ID held as a String.
         */
        private int spID;
        private int state;
        private ImageBO cover;
        private int spLearningRoomID;
        private int type;
        private String spNickName;

        private String spAvatar;
        private String learningRoomName;
        /**
         * Starts non-null, so the getter returns a String without a null check until
         * setLiveCourseID is given null.
         */
        private String liveCourseID = "";
        private String spLearningRoomAvatar;

        //自习室座位号 -1标识没有座位号 其他标识既定座位号
        private int deskNo = -1;

        /**
         * Accessors are isBuy and setBuy, matching Java bean naming for a boolean property named
         * buy.
         */
        private boolean isBuy;

        public ImageBO getCover() {
            return cover;
        }

        public int getDeskNo() {
            return deskNo;
        }

        public String getLearningRoomName() {
            return learningRoomName;
        }

        public String getLiveCourseID() {
            return liveCourseID;
        }

        public int getQuestionRoomNum() {
            return questionRoomNum;
        }

        public int getRemainingSeats() {
            return remainingSeats;
        }

        public int getSerialState() {
            return serialState;
        }

        public String getSpAvatar() {
            return spAvatar;
        }

        public int getSpID() {
            return spID;
        }

        public String getSpLearningRoomAvatar() {
            return spLearningRoomAvatar;
        }

        public int getSpLearningRoomID() {
            return spLearningRoomID;
        }

        public String getSpNickName() {
            return spNickName;
        }

        public int getState() {
            return state;
        }

        public int getType() {
            return type;
        }

        public boolean isBuy() {
            return isBuy;
        }

        public void setBuy(boolean buy) {
            isBuy = buy;
        }

        public void setCover(ImageBO cover) {
            this.cover = cover;
        }

        public void setDeskNo(int deskNo) {
            this.deskNo = deskNo;
        }

        public void setLearningRoomName(String learningRoomName) {
            this.learningRoomName = learningRoomName;
        }

        public void setLiveCourseID(String liveCourseID) {
            this.liveCourseID = liveCourseID;
        }

        public void setQuestionRoomNum(int questionRoomNum) {
            this.questionRoomNum = questionRoomNum;
        }

        public void setRemainingSeats(int remainingSeats) {
            this.remainingSeats = remainingSeats;
        }

        public void setSerialState(int serialState) {
            this.serialState = serialState;
        }

        public void setSpAvatar(String spAvatar) {
            this.spAvatar = spAvatar;
        }

        public void setSpID(int spID) {
            this.spID = spID;
        }

        public void setSpLearningRoomAvatar(String spLearningRoomAvatar) {
            this.spLearningRoomAvatar = spLearningRoomAvatar;
        }

        public void setSpLearningRoomID(int spLearningRoomID) {
            this.spLearningRoomID = spLearningRoomID;
        }

        public void setSpNickName(String spNickName) {
            this.spNickName = spNickName;
        }

        public void setState(int state) {
            this.state = state;
        }

        public void setType(int type) {
            this.type = type;
        }
    }
}

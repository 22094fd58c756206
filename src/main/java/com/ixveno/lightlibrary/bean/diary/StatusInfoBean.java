/*
 * Carries a user's current status: a numeric type, a start time, a background image and, for type
 * 2, a nested LearningDataBean. getStudyInfo turns the type into a label and delegates to the
 * nested bean's getLearningStatus when type is 2. The nested bean maps its own string type, and
 * for one code its source, to a specific activity label. It also exposes its room id as text only
 * for type "4".
 */
package com.ixveno.lightlibrary.bean.diary;

import java.io.Serializable;

/**
 *     用户的状态
 */
public class StatusInfoBean implements Serializable {

    /** 状态：1: 空闲 2: 学习中 3: 睡觉 */
    private int type;
    private long startTime;
    private String backgroundImage;
    private LearningDataBean learningData;


    public String getBackgroundImage() {
        return backgroundImage;
    }

    public LearningDataBean getLearningData() {
        return learningData;
    }

    public long getStartTime() {
        return startTime;
    }

    /**
     * Types 1 and 3 give fixed labels, type 2 reads learningData, and any other value, including
     * the default 0, gives "". When type is 2, learningData must be non-null or this throws
     * NullPointerException.
     */
    public String getStudyInfo() {
        if (type ==1 ){
            return "空闲";
        }else if (type==2){
            return learningData.getLearningStatus();
        }else if (type==3){
            return "睡觉";
        }
      return "";
    }

    public int getType() {
        return type;
    }

    public void setBackgroundImage(String backgroundImage) {
        this.backgroundImage = backgroundImage;
    }

    public void setLearningData(LearningDataBean learningData) {
        this.learningData = learningData;
    }

    public void setStartTime(long startTime) {
        this.startTime = startTime;
    }

    public void setType(int type) {
        this.type = type;
    }

    /** type =2 , 学习信息 */
    public static class LearningDataBean implements Serializable {
        /** 模式 */
        private String mode;
        /**
         * Read as text only through getRoomLearningId, and only when type is "4".
         */
        private int roomID;
        /** 服务器 */
        private int server;
        /** 来源：gameLibrary 图书馆 */
        private String source;
        /** 任务描述 */
        private String taskDesc;
        /** 类型：1破茧 2农场 3番茄 4自习室 5图书馆或普通计时 6视频打卡 7起床 8睡觉 */
        private String type;

        /**
         * A switch on a null String throws NullPointerException, so type must be set before
         * calling. Type "5" splits on source: exactly "gameLibrary" gives the library label, and
         * any other source, null included, gives the plain timer label. Unrecognized codes give
         * "".
         */
        public String getLearningStatus() {
            switch (type) {
                case "1":
                    return "破茧中学习";
                case "2":
                    return "农场中学习";
                case "3":
                    return "番茄学习中";
                case "4":
                    return "自习室中学习";
                case "5":
                    if ("gameLibrary".equals(source)) {
                        return "图书馆中学习";
                    }
                    return "普通计时中";
                case "6":
                    return "视频打卡中";
                case "7":
                    return "起床中";
                case "8":
                    return "睡觉中";
                default:
                    return "";
            }

        }

        public String getMode() {
            return mode;
        }

        public int getRoomID() {
            return roomID;
        }

        /**
         * Returns roomID as text only for type "4", so roomID 12 gives "12", and every other type
         * gives "". A null type throws NullPointerException here too.
         */
        public String getRoomLearningId() {
            String roomLearningID="";
            switch (type){
                case "4":
                    roomLearningID=String.valueOf(roomID);
                    break;
                default:
                    break;
            }
            return roomLearningID;
        }

        public int getServer() {
            return server;
        }

        public String getSource() {
            return source;
        }

        public String getTaskDesc() {
            return taskDesc;
        }

        public String getType() {
            return type;
        }

        public void setMode(String mode) {
            this.mode = mode;
        }

        public void setRoomID(int roomID) {
            this.roomID = roomID;
        }

        public void setServer(int server) {
            this.server = server;
        }

        public void setSource(String source) {
            this.source = source;
        }

        public void setTaskDesc(String taskDesc) {
            this.taskDesc = taskDesc;
        }

        public void setType(String type) {
            this.type = type;
        }
    }

}

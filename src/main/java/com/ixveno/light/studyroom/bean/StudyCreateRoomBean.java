package com.ixveno.light.studyroom.bean;

import com.ixveno.lightlibrary.bean.BaseBean;
import com.ixveno.lightlibrary.bean.RtcAuthBO;

/**
 * Reply to opening or entering a study room: the seat and room taken, how the user joins, the chat
 * room and RTC channel to join, and the Q&A room attached to the study room, if any.
 */
public class StudyCreateRoomBean extends BaseBean {

    private int id;
    private int deskNo;
    private int learningRoomID;
    private int joinMode;
    private String roomName;
    private String accessToken;
    private String channelID;
    private String chatroomID;
    private long createTime;
    private RtcAuthBO rtcInfo;
    private QaBean qa;

    public int getId() {
        return id;
    }

    public int getDeskNo() {
        return deskNo;
    }

    public int getLearningRoomID() {
        return learningRoomID;
    }

    /**
     * 1 opens the room page at once; 2 joins as the room's host.
     */
    public int getJoinMode() {
        return joinMode;
    }

    public String getRoomName() {
        return roomName;
    }

    public String getAccessToken() {
        return accessToken;
    }

    public String getChannelID() {
        return channelID;
    }

    public String getChatroomID() {
        return chatroomID;
    }

    public long getCreateTime() {
        return createTime;
    }

    public RtcAuthBO getRtcInfo() {
        return rtcInfo;
    }

    public QaBean getQa() {
        return qa;
    }

    public static class QaBean {
        private int id;

        public int getId() {
            return id;
        }
    }
}

/*
 * Holds the state of one intercom room as a plain value object: ids and channel strings, a token,
 * the list of online users, an RtcAuthBO and three counters. It adds no logic to BaseBean; every
 * field is read and written through a matching getter and setter with no checks.
 */
package com.ixveno.light.bean;

import com.ixveno.lightlibrary.bean.BaseBean;
import com.ixveno.lightlibrary.bean.RtcAuthBO;

import java.util.List;

public class IntercomRoomInfoBean extends BaseBean {

    private int id;
    private String code;
    private String chatRoomId;
    private String channelName;
    private String channelNo;
    private String token;
    /**
     * The setter stores the caller's list reference and the getter hands back that same reference,
     * so changes made through the returned list show up in this bean; it is null until set.
     */
    private List<InterComRoomUserBO> onLineList;
    private RtcAuthBO rtcInfo;
    /**
     * The three counters are independent ints defaulting to 0; none is derived from onLineList or
     * from the others, so updating one leaves the rest unchanged.
     */
    private int connectNum;
    private int listenNum;
    private int totalRoomNum;



    public String getChannelName() {
        return channelName;
    }

    public String getChannelNo() {
        return channelNo;
    }

    public String getChatRoomId() {
        return chatRoomId;
    }

    public String getCode() {
        return code;
    }

    public int getConnectNum() {
        return connectNum;
    }

    public int getId() {
        return id;
    }

    public int getListenNum() {
        return listenNum;
    }

    public List<InterComRoomUserBO> getOnLineList() {
        return onLineList;
    }

    public RtcAuthBO getRtcInfo() {
        return rtcInfo;
    }

    public String getToken() {
        return token;
    }

    public int getTotalRoomNum() {
        return totalRoomNum;
    }

    public void setChannelName(String channelName) {
        this.channelName = channelName;
    }

    public void setChannelNo(String channelNo) {
        this.channelNo = channelNo;
    }

    public void setChatRoomId(String chatRoomId) {
        this.chatRoomId = chatRoomId;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public void setConnectNum(int connectNum) {
        this.connectNum = connectNum;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setListenNum(int listenNum) {
        this.listenNum = listenNum;
    }

    public void setOnLineList(List<InterComRoomUserBO> onLineList) {
        this.onLineList = onLineList;
    }

    public void setRtcInfo(RtcAuthBO rtcInfo) {
        this.rtcInfo = rtcInfo;
    }

    public void setToken(String token) {
        this.token = token;
    }

    public void setTotalRoomNum(int totalRoomNum) {
        this.totalRoomNum = totalRoomNum;
    }
}

/*
 * Holds one page of LiveRoomInfoBean entries with an isEnd flag and an onlineCount; onlineCount is
 * a stored field, not computed from the list size.
 */
package com.ixveno.light.studyroom.bean;

import com.ixveno.lightlibrary.bean.BaseBean;

import java.util.List;

public class LiveRoomResponseBean extends BaseBean {

    private boolean isEnd;
    private int onlineCount;
    private List<LiveRoomInfoBean> roomList;

    public int getOnlineCount() {
        return onlineCount;
    }

    public List<LiveRoomInfoBean> getRoomList() {
        return roomList;
    }

    public boolean isEnd() {
        return isEnd;
    }

    public void setEnd(boolean end) {
        isEnd = end;
    }

    public void setOnlineCount(int onlineCount) {
        this.onlineCount = onlineCount;
    }

    public void setRoomList(List<LiveRoomInfoBean> roomList) {
        this.roomList = roomList;
    }
}

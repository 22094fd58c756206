/*
 * Holds a single record with an id, a room id, an applyTime and a CommonUserBO; unlike
 * ApplyListRespBean.ApplyListBean it has no status flag and uses CommonUserBO rather than
 * SimpleUserBO.
 */
package com.ixveno.light.studyroom.bean;

import com.ixveno.lightlibrary.bean.BaseBean;
import com.ixveno.lightlibrary.bean.user.CommonUserBO;

public class ApplyOnlineRespBean extends BaseBean {

    private int id;
    private int roomID;
    private long applyTime;
    private CommonUserBO userInfo;


    public long getApplyTime() {
        return applyTime;
    }

    public int getId() {
        return id;
    }

    public int getRoomID() {
        return roomID;
    }

    public CommonUserBO getUserInfo() {
        return userInfo;
    }

    public void setApplyTime(long applyTime) {
        this.applyTime = applyTime;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setRoomID(int roomID) {
        this.roomID = roomID;
    }

    public void setUserInfo(CommonUserBO userInfo) {
        this.userInfo = userInfo;
    }
}

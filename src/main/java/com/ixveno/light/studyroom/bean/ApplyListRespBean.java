/*
 * Holds one page of entries as a list of ApplyListBean plus an isEnd flag; each entry carries an
 * id, a room id, an applyTime, a SimpleUserBO and a boolean status, all set and read through plain
 * accessors with no checks or copying.
 */
package com.ixveno.light.studyroom.bean;

import com.ixveno.lightlibrary.bean.BaseBean;
import com.ixveno.lightlibrary.bean.user.SimpleUserBO;

import java.util.List;

public class ApplyListRespBean extends BaseBean {
    /**
     * The field is named isEnd but its accessors are isEnd() and setEnd(), so by bean naming the
     * property is called end.
     */
    private boolean isEnd;
    private List<ApplyListBean> applyList;

    public List<ApplyListBean> getApplyList() {
        return applyList;
    }

    public boolean isEnd() {
        return isEnd;
    }

    public void setApplyList(List<ApplyListBean> applyList) {
        this.applyList = applyList;
    }

    public void setEnd(boolean end) {
        isEnd = end;
    }

    /**
     * An inner class, not static: each instance is tied to an enclosing ApplyListRespBean, so code
     * outside it must create one with outer.new ApplyListBean().
     */
    public class ApplyListBean {
        private int id;
        private int roomID;
        private long applyTime;
        private SimpleUserBO userInfo;
        private boolean status;


        public long getApplyTime() {
            return applyTime;
        }

        public int getId() {
            return id;
        }

        public int getRoomID() {
            return roomID;
        }

        public SimpleUserBO getUserInfo() {
            return userInfo;
        }

        public boolean isStatus() {
            return status;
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

        public void setStatus(boolean status) {
            this.status = status;
        }

        public void setUserInfo(SimpleUserBO userInfo) {
            this.userInfo = userInfo;
        }
    }

}

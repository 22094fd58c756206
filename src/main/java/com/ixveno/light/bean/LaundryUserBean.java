/*
 * Extends BaseBean with a list of UserBean entries plus a tailID and an isEnd flag; it only stores
 * these values and does no paging itself.
 */
package com.ixveno.light.bean;

import com.ixveno.lightlibrary.bean.BaseBean;

import java.io.Serializable;
import java.util.List;

/**
 * 贴友 的列表
 */
public class LaundryUserBean extends BaseBean implements Serializable {

    private int tailID;
    private boolean isEnd;
    private List<UserBean> userList;


    public int getTailID() {
        return tailID;
    }

    public List<UserBean> getUserList() {
        return userList;
    }

    public boolean isEnd() {
        return isEnd;
    }

    /**
     * The flag is exposed as isEnd() and setEnd(boolean) and defaults to false.
     */
    public void setEnd(boolean end) {
        isEnd = end;
    }

    public void setTailID(int tailID) {
        this.tailID = tailID;
    }

    public void setUserList(List<UserBean> userList) {
        this.userList = userList;
    }


}

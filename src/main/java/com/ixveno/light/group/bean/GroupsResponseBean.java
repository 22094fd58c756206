/*
 * Holds a list of library GroupDetailInfoBean entries with an end flag and an int tail id, and
 * offers havaData as a null-safe emptiness check.
 */
package com.ixveno.light.group.bean;

import com.ixveno.lightlibrary.bean.BaseBean;
import com.ixveno.lightlibrary.bean.group.GroupDetailInfoBean;

import java.util.List;

public class GroupsResponseBean extends BaseBean {
    private boolean isEnd;

    private List<GroupDetailInfoBean> groupList;
    private int tailID;

    public List<GroupDetailInfoBean> getGroupList() {
        return groupList;
    }

    public int getTailID() {
        return tailID;
    }

    public boolean havaData() {
        // A null list and an empty list both give false; for example, a list of 3 groups gives
        // true.
        if (null!=groupList&&groupList.size()>0) {
            return true;
        }
        return false;
    }

    public boolean isEnd() {
        return isEnd;
    }

    public void setEnd(boolean end) {
        isEnd = end;
    }

    public void setGroupList(List<GroupDetailInfoBean> groupList) {
        this.groupList = groupList;
    }

    public void setTailID(int tailID) {
        this.tailID = tailID;
    }
}

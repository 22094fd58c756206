/*
 * Holds a list of apply entries and an end flag. The list is typed as ArrayList, not List, so
 * setApplyList callers must pass an ArrayList, and getApplyList returns that same list.
 */
package com.ixveno.light.group.bean;

import com.ixveno.light.group.bo.ApplyListBO;
import com.ixveno.lightlibrary.bean.BaseBean;

import java.util.ArrayList;

public class GroupApplyBean extends BaseBean {
    private ArrayList<ApplyListBO> applyList;
    private boolean isEnd;

    public ArrayList<ApplyListBO> getApplyList() {
        return applyList;
    }

    public boolean isEnd() {
        return isEnd;
    }

    public void setApplyList(ArrayList<ApplyListBO> applyList) {
        this.applyList = applyList;
    }

    public void setEnd(boolean end) {
        isEnd = end;
    }
}

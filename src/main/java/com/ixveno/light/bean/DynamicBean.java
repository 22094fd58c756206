/*
 * Holds one page of dynamic items with a long tail id and an end flag for paging.
 */
package com.ixveno.light.bean;

import com.ixveno.lightlibrary.bean.BaseBean;

import java.util.List;

public class DynamicBean extends BaseBean {
    private List<DynamicItemBO> dynamicList;
    private long tailID;
    private boolean isEnd;

    public List<DynamicItemBO> getDynamicList() {
        return dynamicList;
    }

    /**
     * The field is tailID but the accessors are getTailId and setTailId; they read and write the
     * same long.
     */
    public long getTailId() {
        return tailID;
    }

    public boolean isEnd() {
        return isEnd;
    }

    public void setDynamicList(List<DynamicItemBO> dynamicList) {
        this.dynamicList = dynamicList;
    }

    public void setEnd(boolean end) {
        isEnd = end;
    }

    public void setTailId(long tailId) {
        this.tailID = tailId;
    }
}

/*
 * Wraps a list of `TargetRecordBO` entries together with an end flag, both stored and returned
 * unchanged.
 */
package com.ixveno.light.group.bean;

import com.ixveno.light.group.bo.TargetRecordBO;
import com.ixveno.lightlibrary.bean.BaseBean;

import java.util.List;

public class TargetRecordListBean extends BaseBean {

    private List<TargetRecordBO> challengeList;

    public List<TargetRecordBO> getChallengeList() {
        return challengeList;
    }

    public void setChallengeList(List<TargetRecordBO> challengeList) {
        this.challengeList = challengeList;
    }

    /**
     * Declared after the list accessors, which makes no difference in Java; it defaults to false.
     */
    private boolean isEnd;

    public boolean isEnd() {
        return isEnd;
    }

    public void setEnd(boolean end) {
        isEnd = end;
    }
}

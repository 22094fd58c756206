/*
 * Collects the parts of a group detail on top of whatever BaseBean holds: clock-in and contract
 * state, a GroupInfoBO, a NormalGroupBO and a StudyDiaryBO feed entry. Each getter returns its
 * stored reference, which is null until set. Nothing here decides which of the clock-in, contract
 * or normal parts applies to a group, so callers must null-check each part they read.
 */
package com.ixveno.lightlibrary.bean.group;

import com.ixveno.lightlibrary.bean.BaseBean;
import com.ixveno.lightlibrary.bean.diary.StudyDiaryBO;

public class GroupDetailInfoBean extends BaseBean {
    private ClockInGroupBO clockInGroup;
    private ContractGroupBO contractGroup;
    private StudyDiaryBO feed;
    private GroupInfoBO groupInfo;
    private NormalGroupBO normalGroupInfo;

    public ClockInGroupBO getClockInGroup() {
        return clockInGroup;
    }

    public ContractGroupBO getContractGroup() {
        return contractGroup;
    }

    public StudyDiaryBO getFeed() {
        return feed;
    }

    public GroupInfoBO getGroupInfo() {
        return groupInfo;
    }

    public NormalGroupBO getNormalGroupInfo() {
        return normalGroupInfo;
    }

    public void setClockInGroup(ClockInGroupBO clockInGroup) {
        this.clockInGroup = clockInGroup;
    }

    public void setContractGroup(ContractGroupBO contractGroup) {
        this.contractGroup = contractGroup;
    }

    public void setFeed(StudyDiaryBO feed) {
        this.feed = feed;
    }

    public void setGroupInfo(GroupInfoBO groupInfo) {
        this.groupInfo = groupInfo;
    }

    public void setNormalGroupInfo(NormalGroupBO normalGroupInfo) {
        this.normalGroupInfo = normalGroupInfo;
    }
}

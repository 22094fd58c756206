/*
 * Combines a group's clock-in part, contract part and basic info with a member list and two
 * counters, each set and read directly with no derived values.
 */
package com.ixveno.lightlibrary.bean.group;

import java.io.Serializable;
import java.util.List;

/**
 * @Description: 圈子详情
 */
public class GroupData implements Serializable {
    private ClockInGroupBO clockInGroup;
    private ContractGroupBO contractGroup;
    private GroupInfo groupInfo;
    /**
     * This list holds plain strings, unlike the ReturnMemberListBO list inside GroupInfo, and
     * nothing here ties either list to memberCount.
     */
    private List<String> memberList;
    /**
     * Kept as a String here, while ClockInGroupBO keeps its own lastDays as an Integer defaulting
     * to 0. The two values are never synchronised.
     */
    private String lastDays;
    private long memberCount;
    /**
     * A long, unlike the int totalAmount in ContractGroupBO, so a value above Integer.MAX_VALUE
     * fits here but not there.
     */
    private long totalAmount;

    public ClockInGroupBO getClockInGroup() {
        return clockInGroup;
    }

    public void setClockInGroup(ClockInGroupBO clockInGroup) {
        this.clockInGroup = clockInGroup;
    }

    public ContractGroupBO getContractGroup() {
        return contractGroup;
    }

    public void setContractGroup(ContractGroupBO contractGroup) {
        this.contractGroup = contractGroup;
    }

    public GroupInfo getGroupInfo() {
        return groupInfo;
    }

    public void setGroupInfo(GroupInfo groupInfo) {
        this.groupInfo = groupInfo;
    }

    public String getLastDays() {
        return lastDays;
    }

    public void setLastDays(String lastDays) {
        this.lastDays = lastDays;
    }

    public long getMemberCount() {
        return memberCount;
    }

    public void setMemberCount(long memberCount) {
        this.memberCount = memberCount;
    }

    public List<String> getMemberList() {
        return memberList;
    }

    public void setMemberList(List<String> memberList) {
        this.memberList = memberList;
    }

    public long getTotalAmount() {
        return totalAmount;
    }

    public void setTotalAmount(long totalAmount) {
        this.totalAmount = totalAmount;
    }
}

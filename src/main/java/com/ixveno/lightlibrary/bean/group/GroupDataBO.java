/*
 * Bundles one group's clock-in part, contract part and GroupInfoBO. Each getter returns the stored
 * reference, which stays null until its setter runs. It mirrors GroupData but uses GroupInfoBO and
 * carries no member list or counters.
 */
package com.ixveno.lightlibrary.bean.group;

import java.io.Serializable;

public class GroupDataBO implements Serializable {
    private ClockInGroupBO clockInGroup;
    private ContractGroupBO contractGroup;
    private GroupInfoBO groupInfo;

    public ClockInGroupBO getClockInGroup() {
        return clockInGroup;
    }

    public ContractGroupBO getContractGroup() {
        return contractGroup;
    }

    public GroupInfoBO getGroupInfo() {
        return groupInfo;
    }

    public void setClockInGroup(ClockInGroupBO clockInGroup) {
        this.clockInGroup = clockInGroup;
    }

    public void setContractGroup(ContractGroupBO contractGroup) {
        this.contractGroup = contractGroup;
    }

    public void setGroupInfo(GroupInfoBO groupInfo) {
        this.groupInfo = groupInfo;
    }
}

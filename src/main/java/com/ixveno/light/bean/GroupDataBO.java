/*
 * Bundles three group descriptions into one serializable object: a clock-in group, a contract
 * group and general group info. Each part is read and written on its own through its getter and
 * setter, and any of them stays null until set. Java serialization of this object needs each
 * non-null part to be serializable as well.
 */
package com.ixveno.light.bean;

import com.ixveno.lightlibrary.bean.group.ClockInGroupBO;
import com.ixveno.lightlibrary.bean.group.ContractGroupBO;
import com.ixveno.lightlibrary.bean.group.GroupInfoBO;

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

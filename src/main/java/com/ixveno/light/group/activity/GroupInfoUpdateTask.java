/*
 * Runnable that, when run, passes the group info and clock-in group captured at construction to
 * updateGroupInfo on the activity held by the TeamClockInviteObserver.
 */
package com.ixveno.light.group.activity;

import com.ixveno.lightlibrary.bean.group.ClockInGroupBO;
import com.ixveno.lightlibrary.bean.group.GroupInfoBO;

class GroupInfoUpdateTask implements Runnable {
    final ClockInGroupBO clockInGroup;
    final GroupInfoBO groupInfo;
    final TeamClockInviteObserver observer;

    GroupInfoUpdateTask(TeamClockInviteObserver observer, GroupInfoBO groupInfoBO, ClockInGroupBO clockInGroupBO) {
        this.observer = observer;
        this.groupInfo = groupInfoBO;
        this.clockInGroup = clockInGroupBO;
    }

    @Override
    public void run() {
        this.observer.activity.updateGroupInfo(this.groupInfo, this.clockInGroup);
    }
}

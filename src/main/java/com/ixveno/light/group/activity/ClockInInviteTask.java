/*
 * A Runnable that pushes fetched group info and clock-in group data into the activity of its
 * owning TeamClockInviteObserver. The observer posts it to the main thread 200 ms after a
 * successful load.
 */
package com.ixveno.light.group.activity;

import com.ixveno.lightlibrary.bean.group.ClockInGroupBO;
import com.ixveno.lightlibrary.bean.group.GroupInfoBO;

class ClockInInviteTask implements Runnable {
    final TeamClockInviteObserver outer;
    final GroupInfoBO groupInfo;
    final ClockInGroupBO clockInGroup;
    ClockInInviteTask(TeamClockInviteObserver outer, GroupInfoBO groupInfo, ClockInGroupBO clockInGroup) {
        this.outer = outer;
        this.groupInfo = groupInfo;
        this.clockInGroup=clockInGroup;
    }

    @Override
    public void run() {
        outer.activity.updateGroupInfo (groupInfo,clockInGroup);
    }
}

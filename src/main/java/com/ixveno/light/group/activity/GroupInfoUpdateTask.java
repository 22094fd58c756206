package com.ixveno.light.group.activity;

import com.ixveno.lightlibrary.bean.group.ClockInGroupBO;
import com.ixveno.lightlibrary.bean.group.GroupInfoBO;

/**
 * Keeps the group info and clock-in group from TeamClockInviteObserver and hands both to
 * handleClockInGroup when run.
 */
class GroupInfoUpdateTask implements Runnable {
    final ClockInGroupBO val$clockInGroup;
    final GroupInfoBO val$groupInfo;
    final TeamClockInviteObserver this$1;

    GroupInfoUpdateTask(TeamClockInviteObserver this$1, GroupInfoBO groupInfoBO, ClockInGroupBO clockInGroupBO) {
        this.this$1 = this$1;
        this.val$groupInfo = groupInfoBO;
        this.val$clockInGroup = clockInGroupBO;
    }

    @Override
    public void run() {
        this.this$1.activity.updateGroupInfo(this.val$groupInfo, this.val$clockInGroup);
    }
}

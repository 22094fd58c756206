/*
 * Shows the explanatory ConfirmDialog about clock groups, with EnterClockGroupAction as its
 * action; initView posts it on a first visit.
 */
package com.ixveno.light.group.activity.clock;

import com.ixveno.light.widget.ConfirmDialog;

class FirstClockTipRunnable implements Runnable {
    final ClockGroupActivity activity;

    FirstClockTipRunnable(ClockGroupActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        new ConfirmDialog("什么是打卡群", "群主设定每日打卡目标，群内成员按目 标打卡，除群主以外，不按要求打卡者 会被自动踢出群。", new EnterClockGroupAction(this), this.activity).show();
    }
}

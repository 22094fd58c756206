/*
 * invoke runs quitOrDismiss and then sets the activity_left_in and activity_right_out transition
 * animations, returning null as its result.
 */
package com.ixveno.light.group.activity;

import com.ixveno.light.R;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/**
 * Same close sequence as TeamDataQuitClickListener, exposed as a no-argument function.
 */
class TeamDataCloseAction implements Function0<Unit> {
    final TeamDataActivity activity;

    TeamDataCloseAction(TeamDataActivity teamDataActivity) {
        super();
        this.activity = teamDataActivity;
    }

    @Override
    public Unit invoke() {
        activity.quitOrDismiss();
        // Called after quitOrDismiss so the animation applies to whatever transition that call
        // leaves pending.
        this.activity.overridePendingTransition(R.anim.activity_left_in, R.anim.activity_right_out);
        return  null;
    }
}

/*
 * Kotlin Function0 callback that the first-visit dialog runs; it records through AppSettings that
 * the clock group screen has been entered.
 */
package com.ixveno.light.group.activity.clock;

import com.ixveno.lightlibrary.util.AppSettings;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

class EnterClockGroupAction implements Function0<Unit> {
    final FirstClockTipRunnable parent;

    EnterClockGroupAction(FirstClockTipRunnable parent) {
        this.parent = parent;
    }

    @Override
    public Unit invoke() {
        AppSettings.enterClockGroup();
        return null;
    }
}

package com.ixveno.light.group.activity.clock;

import com.ixveno.lightlibrary.util.AppSettings;

import d.H;
import d.f.a.a_2;

/**
 * Confirm action of the intro dialog. It calls AppSettings.enterClockGroup and returns null.
 */
class EnterClockGroupAction implements a_2<H> {
    final FirstClockTipRunnable parent;

    EnterClockGroupAction(FirstClockTipRunnable parent) {
        this.parent = parent;
    }

    @Override
    public H invoke() {
        AppSettings.enterClockGroup();
        return null;
    }
}

/*
 * Replays a window of the cover preview on VlogCoverActivity. invoke runs loopPlay and returns
 * Unit, so it can be used as a no-argument Kotlin callback.
 */
package com.ixveno.light.vlog.activity;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

final class CoverLoopPlayAction extends Lambda implements Function0 {
    final VlogCoverActivity activity;

    @Override
    public Object invoke() {
        loopPlay();
        return Unit.INSTANCE;
    }

    public final void loopPlay() {
        // Both bounds read selectedTime at call time, so the loop follows the latest selection,
        // not the one at construction.
        VlogCoverActivity vlogCoverActivity = this.activity;
        // Loop two seconds from the selected time
        vlogCoverActivity.loopPlay(vlogCoverActivity.selectedTime, this.activity.selectedTime + 2000000L);
    }

    CoverLoopPlayAction(VlogCoverActivity vlogCoverActivity) {
        super(0);
        this.activity = vlogCoverActivity;
    }
}

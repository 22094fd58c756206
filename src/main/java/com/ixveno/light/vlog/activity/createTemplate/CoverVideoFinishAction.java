/*
 * Zero-argument callback that closes the cover activity it was built with and returns Unit, as
 * Kotlin function types expect.
 */
package com.ixveno.light.vlog.activity.createTemplate;

import com.ixveno.light.vlog.activity.VlogCoverActivity;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

final class CoverVideoFinishAction extends Lambda implements Function0 {

    @Override
    public Object invoke() {
        // The close is done in a typed helper so that the generic invoke only has to supply the
        // Unit result.
        finishActivity();
        return Unit.INSTANCE;
    }

    public final void finishActivity() {
        activity.finish();
    }

    CoverVideoFinishAction(VlogCoverActivity coverVideoActivity) {
        super(0);
        this.activity = coverVideoActivity;
    }

    final VlogCoverActivity activity;
}

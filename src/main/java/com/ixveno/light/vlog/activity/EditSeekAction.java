/*
 * Forwards a position taken as a Number, unboxed to long, to the edit activity's seekVideo,
 * returning Unit to satisfy Function1.
 */
package com.ixveno.light.vlog.activity;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

final class EditSeekAction extends Lambda implements Function1 {
    final EditActivity activity;

    EditSeekAction(EditActivity editActivity) {
        super(1);
        this.activity = editActivity;
    }

    public Object invoke(Object obj) {
        invoke(((Number) obj).longValue());
        return Unit.INSTANCE;
    }

    public final void invoke(long j) {
        this.activity.seekVideo(j);
    }
}

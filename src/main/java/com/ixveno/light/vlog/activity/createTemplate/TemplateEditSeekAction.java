/*
 * One-argument callback that passes a seek time to the template edit activity, always with true as
 * the second flag.
 */
package com.ixveno.light.vlog.activity.createTemplate;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

final class TemplateEditSeekAction extends Lambda<Unit> implements Function1<Long, Unit> {

    /**
     * Generic entry point; the time is unboxed to long.
     */
    @Override
    public Unit invoke(Long time) {
        // A null time throws here on unboxing, before the activity is reached.
        invoke(time.longValue());
        return Unit.INSTANCE;
    }

    public final void invoke(long seekTime) {
        activity.seekTime(seekTime, true);
    }

    TemplateEditSeekAction(TemplateEditActivity templateEditActivity) {
        super(1);
        this.activity = templateEditActivity;
    }

    final TemplateEditActivity activity;
}

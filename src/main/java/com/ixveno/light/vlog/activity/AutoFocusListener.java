/*
 * One-argument callback that takes a focus rectangle and starts auto focus on the record
 * activity's recorder, but only while the activity's focusEnabled flag is set.
 */
package com.ixveno.light.vlog.activity;

import android.graphics.RectF;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

final class AutoFocusListener extends Lambda implements Function1 {
    final RecordActivity activity;

    AutoFocusListener(RecordActivity recordActivity) {
        super(1);
        this.activity = recordActivity;
    }

    @Override // kotlin.jvm.functions.Function1
    public Object invoke(Object o) {
        invoke((RectF) o);
        return Unit.INSTANCE;
    }

    public final void invoke(RectF rectF) {
        Intrinsics.checkParameterIsNotNull(rectF, "it");
        if (this.activity.focusEnabled) {
            this.activity.getRecorder().startAutoFocus(rectF);
        }
    }
}

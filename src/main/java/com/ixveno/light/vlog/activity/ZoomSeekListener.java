/*
 * Kotlin one-argument callback that turns a seek value into a camera zoom on the record activity's
 * streaming context, scaled against the capture device's maxZoom. The generic invoke unboxes the
 * Number argument and delegates to the int overload.
 */
package com.ixveno.light.vlog.activity;

import com.meicam.sdk.NvsStreamingContext;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

final class ZoomSeekListener extends Lambda implements Function1 {
    final RecordActivity activity;
    final NvsStreamingContext.CaptureDeviceCapability capability;

    @Override
    public Object invoke(Object obj) {
        invoke(((Number) obj).intValue());
        return Unit.INSTANCE;
    }

    public final void invoke(int it) {
        // The value is read as a percentage of maxZoom; for example, with maxZoom 10, a value of
        // 50 gives 10 * 50 / 100 = 5.
        this.activity.getStreamingContext().setZoom(this.capability.maxZoom * it / 100);
    }

    ZoomSeekListener(NvsStreamingContext.CaptureDeviceCapability capability, RecordActivity activity) {
        super(1);
        this.capability = capability;
        this.activity = activity;
    }
}

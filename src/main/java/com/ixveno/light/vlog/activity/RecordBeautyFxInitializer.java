/*
 * Builds the recording screen's beauty effect. It appends a beauty capture effect to the
 * activity's streaming context, turns on the default beauty and sharpen, and sets the default
 * intensity to 0.0. Each invoke appends one more effect, so the result is meant to be created once
 * and kept.
 */
package com.ixveno.light.vlog.activity;

import com.meicam.sdk.NvsCaptureVideoFx;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

final class RecordBeautyFxInitializer extends Lambda<NvsCaptureVideoFx> implements Function0<NvsCaptureVideoFx> {
    final RecordActivity activity;

    RecordBeautyFxInitializer(RecordActivity recordActivity) {
        super(0);
        this.activity = recordActivity;
    }

    public final NvsCaptureVideoFx invoke() {
        NvsCaptureVideoFx appendBeautyCaptureVideoFx = this.activity.getStreamingContext().appendBeautyCaptureVideoFx();
        appendBeautyCaptureVideoFx.setBooleanVal("Default Beauty Enabled", true);
        appendBeautyCaptureVideoFx.setBooleanVal("Default Sharpen Enabled", true);
        appendBeautyCaptureVideoFx.setFloatVal("Default Intensity", 0.0d);
        return appendBeautyCaptureVideoFx;
    }
}

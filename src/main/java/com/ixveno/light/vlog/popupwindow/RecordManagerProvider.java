/*
 * Shared zero-argument Kotlin function that returns AudioRecorder.getInstance(), looking it up
 * each time it is invoked rather than when it is built.
 */
package com.ixveno.light.vlog.popupwindow;

import com.ixveno.light.timeline.util.AudioRecorder;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

final class RecordManagerProvider extends Lambda<AudioRecorder> implements Function0<AudioRecorder> {
    public static final RecordManagerProvider INSTANCE = new RecordManagerProvider();

    @Override
    public final AudioRecorder invoke() {
        return AudioRecorder.getInstance();
    }

    RecordManagerProvider() {
        super(0);
    }
}

/*
 * Runs when the exit dialog's confirm button is pressed. It marks TimelineData as saved and
 * finishes the preview activity, leaving the timeline data in place, unlike the cancel action,
 * which clears it.
 */
package com.ixveno.light.vlog.activity;

import com.ixveno.light.vlog.dataInfo.TimelineData;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

final class VlogPreviewSaveAction extends Lambda implements Function0 {
    final VlogPreviewExitDialogProvider dialogProvider;

    VlogPreviewSaveAction(VlogPreviewExitDialogProvider vlogPreviewExitDialogProvider) {
        super(0);
        this.dialogProvider = vlogPreviewExitDialogProvider;
    }

    public Object invoke() {
        saveAndFinish();
        return Unit.INSTANCE;
    }

    public final void saveAndFinish() {
        TimelineData instance = TimelineData.instance();
        Intrinsics.checkExpressionValueIsNotNull(instance, "TimelineData.instance()");
        instance.setSaved(true);
        this.dialogProvider.activity.finish();
    }
}

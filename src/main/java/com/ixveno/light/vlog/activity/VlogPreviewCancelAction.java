/*
 * Runs when the exit dialog's cancel button is pressed. It clears TimelineData, marks it as not
 * saved, and finishes the preview activity reached through the dialog provider.
 */
package com.ixveno.light.vlog.activity;

import com.ixveno.light.vlog.dataInfo.TimelineData;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

final class VlogPreviewCancelAction extends Lambda implements Function0 {
    final VlogPreviewExitDialogProvider dialogProvider;

    VlogPreviewCancelAction(VlogPreviewExitDialogProvider vlogPreviewExitDialogProvider) {
        super(0);
        this.dialogProvider = vlogPreviewExitDialogProvider;
    }

    public Object invoke() {
        discardAndFinish();
        return Unit.INSTANCE;
    }

    public final void discardAndFinish() {
        TimelineData.instance().clear();
        TimelineData instance = TimelineData.instance();
        Intrinsics.checkExpressionValueIsNotNull(instance, "TimelineData.instance()");
        // The saved flag is reset after the clear, so the emptied data also reads as unsaved.
        instance.setSaved(false);
        this.dialogProvider.activity.finish();
    }
}

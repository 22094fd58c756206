/*
 * Builds the preview screen's exit confirmation popup on each invoke. The title comes from a
 * string resource, the cancel button is wired to VlogPreviewCancelAction and the confirm button to
 * VlogPreviewSaveAction. Both actions receive this provider, and they reach the activity through
 * its field in order to finish it.
 */
package com.ixveno.light.vlog.activity;

import com.ixveno.light.R;
import com.ixveno.lightlibrary.widget.ConfirmPopupWindow;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

final class VlogPreviewExitDialogProvider extends Lambda<ConfirmPopupWindow> implements Function0<ConfirmPopupWindow> {
    final VlogPreviewActivity activity;

    VlogPreviewExitDialogProvider(VlogPreviewActivity vlogPreviewActivity) {
        super(0);
        this.activity = vlogPreviewActivity;
    }

    public final ConfirmPopupWindow invoke() {
        ConfirmPopupWindow.ConfirmPopupWindowBuilder confirmPopupWindowBuilder = new ConfirmPopupWindow.ConfirmPopupWindowBuilder(this.activity);
        String string = this.activity.getString(R.string.str_draft_exist_save_or_not);
        Intrinsics.checkExpressionValueIsNotNull(string, "getString(R.string.str_draft_exist_save_or_not)");
        // The builder calls are chained, and build returns the finished popup. Showing it is left
        // to the caller.
        return confirmPopupWindowBuilder.setTitle(string).setCancelText("否").setConfirmText("是").setCancelListener(new VlogPreviewCancelAction(this)).setConfirmListener(new VlogPreviewSaveAction(this)).build();
    }
}

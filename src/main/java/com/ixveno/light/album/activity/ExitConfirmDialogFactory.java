/*
 * Builds the leave-confirmation popup for AlbumCreateActivity. The title depends on whether
 * getMAlbumBO() is null. Cancel does nothing, and confirm finishes the activity through
 * FinishActivityAction.
 */
package com.ixveno.light.album.activity;

import com.ixveno.lightlibrary.widget.ConfirmPopupWindow;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

final class ExitConfirmDialogFactory extends Lambda<ConfirmPopupWindow> implements Function0<ConfirmPopupWindow> {

    final AlbumCreateActivity activity;

    ExitConfirmDialogFactory(AlbumCreateActivity activity) {
        super(0);
        this.activity = activity;
    }

    @Override
    public final ConfirmPopupWindow invoke() {
        // Each invoke builds a new popup; the confirm action gets this factory so it can reach the
        // activity later.
        return new ConfirmPopupWindow.ConfirmPopupWindowBuilder(activity)
                .setTitle(activity.getMAlbumBO() == null ? "此时离开将丢失已编辑的内容,确认离开？" : "确定要放弃刚刚编辑的内容？")
                .setCancelListener(EmptyAction.INSTANCE)
                .setConfirmListener(new FinishActivityAction(this))
                .build();
    }
}

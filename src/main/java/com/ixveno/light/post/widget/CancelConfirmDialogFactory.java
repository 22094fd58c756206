/*
 * Builds, on each invoke, the popup that asks the user to confirm cancelling a diary post, taking
 * its context from the held DiaryUploadView. Cancelling the popup runs the shared no-op
 * EmptyCancelAction; confirming runs ResetDiaryAction, which reaches the view back through this
 * factory.
 */
package com.ixveno.light.post.widget;

import android.content.Context;

import com.ixveno.lightlibrary.widget.ConfirmPopupWindow;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

final class CancelConfirmDialogFactory extends Lambda<ConfirmPopupWindow> implements Function0<ConfirmPopupWindow> {
    public final ConfirmPopupWindow invoke() {
        Context context = this.uploadView.getContext();
        return (new ConfirmPopupWindow.ConfirmPopupWindowBuilder(context))
                .setTitle("确定取消发布吗？")
                .setCancelText("取消")
                .setConfirmText("确定")
                .setCancelListener(EmptyCancelAction.INSTANCE)
                .setConfirmListener(new ResetDiaryAction(this))
                .build();
    }

    final DiaryUploadView uploadView;

    CancelConfirmDialogFactory(DiaryUploadView uploadView) {
        super(0);
        this.uploadView = uploadView;
    }
}

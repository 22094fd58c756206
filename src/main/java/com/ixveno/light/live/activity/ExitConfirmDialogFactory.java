/*
 * Builds the popup shown when leaving the pay-Live create screen. It warns that edited content
 * will be lost, and confirming runs FinishAction, which finishes the activity.
 */
package com.ixveno.light.live.activity;

import com.ixveno.lightlibrary.widget.ConfirmPopupWindow;

import kotlin.jvm.functions.Function0;

final class ExitConfirmDialogFactory extends kotlin.jvm.internal.Lambda<ConfirmPopupWindow> implements Function0<ConfirmPopupWindow> {
    final PayLiveCreateActivity activity;

    @Override
    public final ConfirmPopupWindow invoke() {
        return new ConfirmPopupWindow.Builder(this.activity).setContent("此时离开将丢失已编辑的内容,确认离开？").setConfirmListener(new FinishAction(this)).build();
    }

    ExitConfirmDialogFactory(PayLiveCreateActivity payLiveCreateActivity) {
        super(0);
        this.activity = payLiveCreateActivity;
    }
}

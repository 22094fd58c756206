/*
 * Builds the confirmation popup shown before a question is ignored, titled with a fixed Chinese
 * prompt. Each invoke() creates a new window, and the item click listener later sets its confirm
 * action through the builder.
 */
package com.ixveno.light.qa.activity;

import com.ixveno.lightlibrary.widget.ConfirmPopupWindow;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

final class IgnoreQuestionDialogFactory extends Lambda<ConfirmPopupWindow> implements Function0<ConfirmPopupWindow> {
    final QaDetailListActivity activity;

    @Override
    public final ConfirmPopupWindow invoke() {
        return new ConfirmPopupWindow.ConfirmPopupWindowBuilder(this.activity).setTitle("忽略该条提问？").build();
    }

    IgnoreQuestionDialogFactory(QaDetailListActivity qaDetailListActivity) {
        super(0);
        this.activity = qaDetailListActivity;
    }
}

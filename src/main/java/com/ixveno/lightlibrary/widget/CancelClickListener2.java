/*
 * Cancel-button handler for ConfirmPopupWindow. It dismisses the popup first and then invokes the
 * builder's cancel callback, skipping the call when the builder or the callback is null.
 */
package com.ixveno.lightlibrary.widget;

import android.view.View;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

final class CancelClickListener2 implements View.OnClickListener {
    final ConfirmPopupWindow dialog;

    @Override
    public final void onClick(View it) {
        this.dialog.dismiss();
        ConfirmPopupWindow.ConfirmPopupWindowBuilder builder = this.dialog.getBuilder();
        if (builder != null) {
            Function0<Unit> cancelListener = builder.getMCancelListener();
            if (cancelListener != null) {
                cancelListener.invoke();
            }
        }

    }

    CancelClickListener2(ConfirmPopupWindow dialog) {
        this.dialog = dialog;
    }
}

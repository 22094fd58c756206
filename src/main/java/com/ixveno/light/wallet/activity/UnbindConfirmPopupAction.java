/*
 * Confirm action of the first unbind popup. It shows a SafeConfirmDialog centred on the activity's
 * root view. The dialog's confirm action is an UnbindConfirmAction built from this object, which
 * carries the row position through to the unbind call.
 */
package com.ixveno.light.wallet.activity;

import android.view.Gravity;
import android.widget.PopupWindow;

import com.ixveno.light.wallet.widget.SafeConfirmDialog;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

/**
 * 类说明：确认解除绑定后弹出二次确认弹窗
 **/
final class UnbindConfirmPopupAction extends Lambda implements Function0 {

    @Override
    public Object invoke() {
        showConfirmPopup();
        return Unit.INSTANCE;
    }

    public final void showConfirmPopup() {
        PopupWindow confirmDialog = new SafeConfirmDialog(this.itemClickListener.activity, new UnbindConfirmAction(this));
        // CENTER gravity with offsets 0, 0 places the dialog in the middle of the window.
        confirmDialog.showAtLocation(this.itemClickListener.activity.getWindow().getDecorView().getRootView(), Gravity.CENTER, 0, 0);
    }

    UnbindConfirmPopupAction(BreakConnectItemClickListener itemClickListener, int position) {
        super(0);
        this.itemClickListener = itemClickListener;
        this.position = position;
    }

    final BreakConnectItemClickListener itemClickListener;
    final int position;

}

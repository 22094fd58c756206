/*
 * Debounced handler for the bind-bank option in the cash-type popup. Instead of opening the
 * binding screen directly, it shows a SafeConfirmDialog that carries a BindBankCardLauncher and
 * then closes the popup.
 */
package com.ixveno.light.wallet.widget;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.widget.PopupWindow;

import com.ixveno.lightlibrary.widget.DebouncedClickListener;

import kotlin.jvm.internal.Intrinsics;

public final class GetCashTypeBindBankListener extends DebouncedClickListener{
    final GetCashTypePopupDialog dialog;

    GetCashTypeBindBankListener(GetCashTypePopupDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onNoDoubleClick(View v) {
        Context context = this.dialog.getContext();
        Intrinsics.checkExpressionValueIsNotNull(context, "context");
        BindBankCardLauncher launcher = new BindBankCardLauncher(this);
        // SafeConfirmDialog is a PopupWindow, so it needs an anchor view to be shown.
        PopupWindow window = new SafeConfirmDialog(context, launcher);
        Window activityWindow = this.dialog.getActivity().getWindow();
        Intrinsics.checkExpressionValueIsNotNull(activityWindow, "activity.window");
        View decorView = activityWindow.getDecorView();
        Intrinsics.checkExpressionValueIsNotNull(decorView, "activity.window.decorView");
        // The root of the activity's decor view is used as the anchor, with zero offsets and
        // centre gravity.
        window.showAsDropDown(decorView.getRootView(), 0, 0, Gravity.CENTER);
        // The popup is dismissed only after the confirm dialog is shown, so the launcher still
        // reads this popup's type and context when it runs later.
        this.dialog.dismiss();
    }
}

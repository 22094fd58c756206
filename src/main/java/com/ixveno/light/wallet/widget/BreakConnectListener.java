/*
 * Debounced click handler that starts BreakConnectActivity from the cash-type popup's context.
 */
package com.ixveno.light.wallet.widget;

import android.content.Intent;
import android.view.View;

import com.ixveno.light.wallet.activity.BreakConnectActivity;
import com.ixveno.lightlibrary.widget.DebouncedClickListener;

public final class BreakConnectListener extends DebouncedClickListener{
    final GetCashTypePopupDialog dialog;

    BreakConnectListener(GetCashTypePopupDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onNoDoubleClick(View v) {
        // The popup is not dismissed here, so it stays open behind the new activity.
        this.dialog.getContext().startActivity(new Intent(this.dialog.getContext(), BreakConnectActivity.class));
    }
}

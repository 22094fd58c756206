/*
 * On a debounced click, builds a new cash-out type dialog for the activity's current type, stores
 * it on the activity and shows it. The dialog reports a chosen card back through
 * CardSelectHandler.
 */
package com.ixveno.light.wallet.activity;

import android.app.Dialog;
import android.view.View;

import com.ixveno.light.wallet.widget.GetCashTypePopupDialog;
import com.ixveno.lightlibrary.widget.DebouncedClickListener;

public final class GetCashTypeClick extends DebouncedClickListener {
    final GetCashActivity activity;

    @Override
    public void onNoDoubleClick(View v) {
        this.activity.setDialog(new GetCashTypePopupDialog(this.activity, this.activity.getType(), new CardSelectHandler(this)));
        // The dialog is read back from the activity instead of using the local instance, and it is
        // shown only if that value is non-null.
        Dialog dialog = this.activity.getDialog();
        if (dialog != null) {
            dialog.show();
        }

    }

    GetCashTypeClick(GetCashActivity activity) {
        this.activity = activity;
    }
}

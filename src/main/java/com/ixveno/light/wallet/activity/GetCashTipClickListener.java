/*
 * Opens a new GetCashTipDialog on the cash screen for each click; no dialog instance is kept
 * between clicks.
 */
package com.ixveno.light.wallet.activity;

import android.view.View;

import com.ixveno.light.wallet.widget.GetCashTipDialog;

final class GetCashTipClickListener implements View.OnClickListener {
    final GetCashActivity activity;

    public final void onClick(View it) {
        (new GetCashTipDialog(this.activity)).show();
    }

    GetCashTipClickListener(GetCashActivity activity) {
        this.activity = activity;
    }
}

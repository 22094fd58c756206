/*
 * Plain click handler that closes its GetCashTipDialog on any click.
 */
package com.ixveno.light.wallet.widget;

import android.view.View;

final class GetCashTipDismissListener implements View.OnClickListener {
    final GetCashTipDialog dialog;

    @Override
    public final void onClick(View v) {
        this.dialog.dismiss();
    }

    GetCashTipDismissListener(GetCashTipDialog dialog) {
        this.dialog = dialog;
    }
}

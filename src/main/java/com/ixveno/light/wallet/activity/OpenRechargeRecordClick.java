/*
 * Opens RechargeRecordActivity from the wallet charge screen, with no extras. The
 * NoDoubleClickListener base filters out repeated taps.
 */
package com.ixveno.light.wallet.activity;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import com.ixveno.lightlibrary.listener.NoDoubleClickListener;

public final class OpenRechargeRecordClick extends NoDoubleClickListener {
    final WalletChargeActivity activity;

    @Override
    public void onNoDoubleClick(View v) {
        // The host activity serves both as the Context for the Intent and as the caller of
        // startActivity.
        Activity host = this.activity;
        host.startActivity(new Intent(host, RechargeRecordActivity.class));
    }

    OpenRechargeRecordClick(WalletChargeActivity activity) {
        this.activity = activity;
    }
}

/*
 * A dialog in the alert_dialog style that shows dialog_get_cash_tip and gives its ok view a
 * listener built around this dialog.
 */
package com.ixveno.light.wallet.widget;

import android.app.Dialog;
import android.os.Bundle;

import com.ixveno.light.R;
import com.ixveno.light.wallet.activity.GetCashActivity;

/**
 * Explains why part of the coins cannot be withdrawn yet.
 */
public final class GetCashTipDialog extends Dialog {

    public GetCashTipDialog(GetCashActivity activity) {
        super(activity, R.style.alert_dialog);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_get_cash_tip);
        // Must follow setContentView, because before it the dialog has no content in which to find
        // tv_ok.
        findViewById(R.id.tv_ok).setOnClickListener(new GetCashTipDismissListener(this));
    }
}

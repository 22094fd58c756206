/*
 * Zero-argument function that builds a ChargeDialog for WalletChargeActivity. The same activity is
 * passed as both constructor arguments.
 */
package com.ixveno.light.wallet.activity;

import com.ixveno.light.wallet.widget.ChargeDialog;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

/**
 * 类说明：为钱包充值页面创建充值弹窗
 **/
final class ChargeDialogFactory extends Lambda<ChargeDialog> implements Function0<ChargeDialog> {

    @Override
    public final ChargeDialog invoke() {
        ChargeDialog.Companion companion = ChargeDialog.Companion;
        WalletChargeActivity activity = this.activity;
        // Each invoke returns a new dialog instance.
        return new ChargeDialog(activity, activity);
    }

    ChargeDialogFactory(WalletChargeActivity activity) {
        super(0);
        this.activity = activity;
    }

    final WalletChargeActivity activity;

}

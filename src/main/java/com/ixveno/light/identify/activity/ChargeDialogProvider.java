/*
 * Function0 that builds a new ChargeDialog for IdentifyActivity, passing the activity as both
 * constructor arguments. Each invoke creates a fresh dialog, so any reuse is left to the caller.
 */
package com.ixveno.light.identify.activity;

import com.ixveno.light.wallet.widget.ChargeDialog;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

final class ChargeDialogProvider
extends Lambda<ChargeDialog>
implements Function0<ChargeDialog> {

    @Override
    public final ChargeDialog invoke() {
        ChargeDialog.Companion companion = ChargeDialog.Companion;
        return new ChargeDialog(this.activity, this.activity);
    }
    ChargeDialogProvider(IdentifyActivity identifyActivity) {
        super(0);
        this.activity = identifyActivity;
    }

    final IdentifyActivity activity;
}

/*
 * A zero-argument Kotlin function object that opens the bank-card binding screen, using the
 * context of the cash-type popup held by its GetCashTypeBindBankListener. That listener passes it
 * to the SafeConfirmDialog it builds. invoke only forwards to launchActivity and returns
 * Unit.INSTANCE, as Function0 requires.
 */
package com.ixveno.light.wallet.widget;

import android.content.Context;

import com.ixveno.light.wallet.activity.BindBankCardActivity;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

final class BindBankCardLauncher extends Lambda implements Function0 {
    final GetCashTypeBindBankListener listener;

    @Override
    public Object invoke() {
        launchActivity();
        return Unit.INSTANCE;
    }

    public final void launchActivity() {
        // Only a dialog type of exactly 1 passes 1 to launch. Every other type value passes 2, so
        // any new type falls into the second branch.
        if (listener.dialog.getType() == 1) {
            BindBankCardActivity.Companion launcher = BindBankCardActivity.Companion;
            Context context = listener.dialog.getContext();
            Intrinsics.checkExpressionValueIsNotNull(context, "context");
            launcher.launch(context, 1);
        } else {
            BindBankCardActivity.Companion launcher = BindBankCardActivity.Companion;
            Context context = listener.dialog.getContext();
            Intrinsics.checkExpressionValueIsNotNull(context, "context");
            launcher.launch(context, 2);
        }
    }

    BindBankCardLauncher(GetCashTypeBindBankListener listener) {
        super(0);
        this.listener = listener;
    }
}

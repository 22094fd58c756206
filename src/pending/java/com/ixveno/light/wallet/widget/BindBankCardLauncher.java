package com.ixveno.light.wallet.widget;

import android.content.Context;

import com.ixveno.light.wallet.activity.BindBankCardActivity;

import d.Unit;
import d.f.a.Function0;
import d.f.b.Intrinsics;
import d.f.b.Lambda;

/**
 * Action handed to SafeConfirmDialog; it reads the popup's type only when invoked, not when built.
 */
final class BindBankCardLauncher extends Lambda implements Function0 {
    final GetCashTypeBindBankListener listener;

    @Override
    public Object invoke() {
        launchActivity();
        return Unit.INSTANCE;
    }

    /**
     * Type 1 launches with 1; every other value, not only 2, launches with 2.
     */
    public final void launchActivity() {
        if (listener.dialog.getType() == 1) {
            BindBankCardActivity.Launcher launcher = BindBankCardActivity.Companion;
            Context context = listener.dialog.getContext();
            Intrinsics.checkExpressionValueIsNotNull(context, "context");
            launcher.launch(context, 1);
        } else {
            BindBankCardActivity.Launcher launcher = BindBankCardActivity.Companion;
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

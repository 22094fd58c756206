/*
 * Error callback for the wallet info request on the cash-out screen. Whatever the throwable, it
 * hides the loading indicator, shows the request_error toast and returns Unit.
 */
package com.ixveno.light.wallet.activity;

import com.ixveno.light.R;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

final class WalletInfoErrorAction extends Lambda<Unit> implements Function1<Throwable, Unit> {
    
    final GetCashActivity activity;

    WalletInfoErrorAction(GetCashActivity activity) 
    {
        super(1);
        this.activity = activity;
    }


    public final Unit invoke(Throwable it) {
        Intrinsics.checkParameterIsNotNull(it, "it");
        this.activity.dismissLoading();
        this.activity.showToast(R.string.request_error, false);
        return Unit.INSTANCE;
    }
}

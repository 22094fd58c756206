/*
 * Failure callback for the recharge info request. Whatever the throwable, it calls getInfoFailed
 * on the WalletChargeViewModel's view and returns Unit. It makes no dismissLoading call of its
 * own.
 */
package com.ixveno.light.wallet.activity;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

final class RechargeInfoFailureAction extends Lambda<Unit> implements Function1<Throwable, Unit> {
    
    final WalletChargeViewModel viewModel;


    public final Unit invoke(Throwable it) {
        Intrinsics.checkParameterIsNotNull(it, "it");
        this.viewModel.getView().getInfoFailed();
        return Unit.INSTANCE;
    }

    RechargeInfoFailureAction(WalletChargeViewModel viewModel) 
    {
        super(1);
        this.viewModel = viewModel;
    }
}

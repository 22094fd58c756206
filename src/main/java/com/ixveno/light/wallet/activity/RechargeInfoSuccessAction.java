/*
 * Success callback for the recharge info request on the WalletChargeViewModel's view. It hides
 * loading, then passes the combined set-meal and wallet info bean to getInfoSuccess.
 */
package com.ixveno.light.wallet.activity;

import com.ixveno.light.bean.RechargeSetMealAndWalletInfoBean;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

final class RechargeInfoSuccessAction extends Lambda<Unit> implements Function1<RechargeSetMealAndWalletInfoBean, Unit> {
   
    final WalletChargeViewModel viewModel;


    public final Unit invoke(RechargeSetMealAndWalletInfoBean it) {
        Intrinsics.checkParameterIsNotNull(it, "it");
        // Loading is hidden before the view handles the bean.
        this.viewModel.getView().dismissLoading();
        this.viewModel.getView().getInfoSuccess(it);
        return Unit.INSTANCE;
    }

    RechargeInfoSuccessAction(WalletChargeViewModel viewModel) 
    {
        super(1);
        this.viewModel = viewModel;
    }
}

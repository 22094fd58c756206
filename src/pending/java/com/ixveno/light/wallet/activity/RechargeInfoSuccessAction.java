package com.ixveno.light.wallet.activity;

import com.ixveno.light.bean.RechargeSetMealAndWalletInfoBean;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

/**
 * Success callback for loading recharge packages and wallet info. It hides loading, then passes
 * the bean to the view.
 */
final class RechargeInfoSuccessAction extends Lambda implements Function1
{
   
    final WalletChargeViewModel viewModel;

    @Override
    public Object invoke(Object value) 
    {
        // Generic entry point that casts and delegates, so a value of any other type throws
        // ClassCastException.
        this.invoke((RechargeSetMealAndWalletInfoBean)value);
        return Unit.INSTANCE;
    }

    public final void invoke(RechargeSetMealAndWalletInfoBean it) 
    {
        Intrinsics.checkParameterIsNotNull(it, "it");
        this.viewModel.getView().dismissLoading();
        this.viewModel.getView().getInfoSuccess(it);
    }

    RechargeInfoSuccessAction(WalletChargeViewModel viewModel) 
    {
        super(1);
        this.viewModel = viewModel;
    }
}

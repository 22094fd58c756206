/*
 * Receives a result string through SessionCallback and places an Alipay charge order with it,
 * using this callback's pay type. The reply goes to a new AlipayOrderObserver, which reads the
 * view model back from this object.
 */
package com.ixveno.light.wallet.activity;

import com.ixveno.light.api.PayOrderRepository;
import com.ixveno.lightlibrary.util.callback.SessionCallback;

public final class AlipayResultCallback implements SessionCallback
{
    
    final int payType;
    final WalletChargeViewModel viewModel;

    AlipayResultCallback(WalletChargeViewModel viewModel, int payType) 
    {
        this.viewModel = viewModel;
        this.payType = payType;
    }

    @Override
    public void onResult(String params) 
    {
        PayOrderRepository.obtain().alipayOrder(0, "充值T币", "spService", this.payType, params, new AlipayOrderObserver(this));
    }
}

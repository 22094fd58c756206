/*
 * Receives a result string through SessionCallback and places a WeChat Pay charge order with it,
 * using this callback's pay type. The reply goes to a new WeixinPayObserver, which reads the view
 * model back from this object.
 */
package com.ixveno.light.wallet.activity;

import com.ixveno.light.api.PayOrderRepository;
import com.ixveno.lightlibrary.util.callback.SessionCallback;

public final class WeixinPayResultCallback implements SessionCallback
{
    
    final int payType;
    final WalletChargeViewModel viewModel;

    WeixinPayResultCallback(WalletChargeViewModel viewModel, int payType) 
    {
        this.viewModel = viewModel;
        this.payType = payType;
    }

    @Override
    public void onResult(String params) 
    {
        PayOrderRepository.obtain().weixinPayOrder(0, "充值T币", "buyTB", this.payType, params, new WeixinPayObserver(this));
    }
    
}

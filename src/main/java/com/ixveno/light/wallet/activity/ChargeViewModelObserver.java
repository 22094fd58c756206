/*
 * Handles the reply to a charge request and updates the view of WalletChargeViewModel. A true
 * result calls chargeSuccess. A false result marks the payment failed and shows the server
 * message. A transport error marks it failed and shows a fixed toast text.
 */
package com.ixveno.light.wallet.activity;

import com.ixveno.lightlibrary.bean.BaseBean;
import com.ixveno.lightlibrary.http.BaseObserver;

import kotlin.jvm.internal.Intrinsics;

public final class ChargeViewModelObserver extends BaseObserver<BaseBean>
{
   
    final WalletChargeViewModel viewModel;

    ChargeViewModelObserver(WalletChargeViewModel viewModel) 
    {
        super();
        this.viewModel = viewModel;
    }

    @Override
    public void onSuccess(BaseBean chargeSetMealBean) 
    {
    }

    @Override
    public void onError(Throwable e) 
    {
        Intrinsics.checkParameterIsNotNull(e, "e");
        // Loading is dismissed and the failed state set before the base onError runs; the toast
        // comes after it.
        this.viewModel.getView().dismissLoading();
        this.viewModel.getView().payFailed();
        super.onError(e);
        this.viewModel.getView().showToast("充值失败,请联系小书童退款！", false);
    }

    @Override
    public void onNext(BaseBean baseBean) 
    {
        Intrinsics.checkParameterIsNotNull(baseBean, "t");
        // Loading is hidden before the result is checked, so it goes away on success and on
        // failure alike.
        this.viewModel.getView().dismissLoading();
        super.onNext(baseBean);

        if (baseBean.isResult()) 
        {
            this.viewModel.getView().chargeSuccess();
        } 
        else 
        {
            this.viewModel.getView().payFailed();
            this.viewModel.getView().showToast(baseBean.getErrorMsg(), false);
        }

    }
}

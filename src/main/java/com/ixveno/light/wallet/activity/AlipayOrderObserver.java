/*
 * Handles the server reply to the Alipay order placed by AlipayResultCallback, and reaches the
 * view through that callback's viewModel. On a successful result it hides loading and hands the
 * order bean to requestAliSuccess. A failed result or a transport error marks the payment failed,
 * hides loading and shows a toast.
 */
package com.ixveno.light.wallet.activity;

import com.ixveno.light.R;
import com.ixveno.lightlibrary.bean.AlipayOrderBean;
import com.ixveno.lightlibrary.http.BaseObserver;

import kotlin.jvm.internal.Intrinsics;

public final class AlipayOrderObserver extends BaseObserver<AlipayOrderBean>
{
   
    final AlipayResultCallback payCallback;

    AlipayOrderObserver(AlipayResultCallback payCallback) 
    {
        super();
        this.payCallback = payCallback;
    }

    @Override
    public void onSuccess(AlipayOrderBean alipayOrderBean) 
    {
    }

    @Override
    public void onError(Throwable e) 
    {
        Intrinsics.checkParameterIsNotNull(e, "e");
        super.onError(e);
        // A transport error carries no bean, so the toast falls back to the fixed pay_fail text.
        this.payCallback.viewModel.getView().payFailed();
        this.payCallback.viewModel.getView().dismissLoading();
        this.payCallback.viewModel.getView().showToast(R.string.pay_fail, false);
    }

    @Override
    public void onNext(AlipayOrderBean t) 
    {
        Intrinsics.checkParameterIsNotNull(t, "t");
        super.onNext(t);

        if (t.isResult()) 
        {
            this.payCallback.viewModel.getView().dismissLoading();
            this.payCallback.viewModel.getView().requestAliSuccess(t);
        } 
        else 
        {
            this.payCallback.viewModel.getView().payFailed();
            this.payCallback.viewModel.getView().dismissLoading();
            // A failed result shows the server's own error message instead of the fixed text.
            this.payCallback.viewModel.getView().showToast(t.getErrorMsg(), false);
        }

    }
}

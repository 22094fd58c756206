/*
 * Handles the server reply to the WeChat Pay order placed by WeixinPayResultCallback, and reaches
 * the view through that callback's viewModel. On a successful result it hides loading and passes
 * the bean to requestWxSuccess. A failed result or a transport error hides loading, marks the
 * payment failed and shows a toast.
 */
package com.ixveno.light.wallet.activity;

import com.ixveno.light.R;
import com.ixveno.lightlibrary.bean.WeixinPayOrderBean;
import com.ixveno.lightlibrary.http.BaseObserver;
import com.ixveno.lightlibrary.util.StringUtils;

import kotlin.jvm.internal.Intrinsics;

public final class WeixinPayObserver extends BaseObserver<WeixinPayOrderBean>
{
    
    final WeixinPayResultCallback payCallback;

    WeixinPayObserver(WeixinPayResultCallback payCallback) 
    {
        super();
        this.payCallback = payCallback;
    }

    @Override
    public void onSuccess(WeixinPayOrderBean weiXinInficationBean) 
    {
    }

    @Override
    public void onError(Throwable e) 
    {
        Intrinsics.checkParameterIsNotNull(e, "e");
        super.onError(e);
        this.payCallback.viewModel.getView().dismissLoading();
        this.payCallback.viewModel.getView().payFailed();
        // A transport error always shows the fixed pay_fail text.
        this.payCallback.viewModel.getView().showToast(R.string.pay_fail, false);
    }

    @Override
    public void onNext(WeixinPayOrderBean weixinPayOrderBean) 
    {
        Intrinsics.checkParameterIsNotNull(weixinPayOrderBean, "weixinPayOrderBean");
        super.onNext(weixinPayOrderBean);

        // Loading is hidden on both branches before anything else happens, so the view handles the
        // result with the indicator already gone.
        if (weixinPayOrderBean.isResult()) 
        {
            this.payCallback.viewModel.getView().dismissLoading();
            this.payCallback.viewModel.getView().requestWxSuccess(weixinPayOrderBean);
        } 
        else 
        {
            this.payCallback.viewModel.getView().dismissLoading();
            this.payCallback.viewModel.getView().payFailed();
            
            // The server's message is preferred. When StringUtils.isEmpty reports it empty, the
            // fixed pay_fail text is shown instead, so the toast is never blank.
            if (!StringUtils.isEmpty(weixinPayOrderBean.getErrorMsg())) 
            {
                this.payCallback.viewModel.getView().showToast(weixinPayOrderBean.getErrorMsg(), false);
            } 
            else 
            {
                this.payCallback.viewModel.getView().showToast(R.string.pay_fail, false);
            }
        }

    }
}

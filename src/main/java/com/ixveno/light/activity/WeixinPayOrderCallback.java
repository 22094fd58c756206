/*
 * Turns the server's WeChat order response into a PayReq and sends it through the activity's
 * wxApi, which onCreate registered. onComplete dismisses the loading indicator. onError shows the
 * failure toast first and then completes. This callback ends at sendReq, and the activity listens
 * separately for a WeChat pay success broadcast.
 */
package com.ixveno.light.activity;

import com.tencent.mm.opensdk.modelpay.PayReq;
import com.ixveno.light.R;
import com.ixveno.lightlibrary.bean.WeixinPayOrderBean;
import com.ixveno.lightlibrary.http.BaseObserver;

class WeixinPayOrderCallback extends BaseObserver<WeixinPayOrderBean> {
    final CommonWebViewActivity activity;
    WeixinPayOrderCallback(CommonWebViewActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onComplete() {
        super.onComplete();
        this.activity.dismissLoading();
    }

    @Override
    public void onError(int code, String message) {
        this.activity.showToast(R.string.pay_fail, false);
        onComplete();
    }

    @Override
    public void onSuccess(WeixinPayOrderBean order) {
        String prepayId = order.getPrepayId();
        String partnerId = order.getPartnerId();
        String nonceStr = order.getNonceStr();
        String sign = order.getSign();
        String packageValue = order.getPackageX();
        // The numeric timestamp is sent as its decimal string form.
        String timeStamp = String.valueOf(order.getTimeStamp());
        PayReq payReq = new PayReq();
        payReq.appId = "YOUR_WX_APP_ID";
        payReq.partnerId = partnerId;
        payReq.prepayId = prepayId;
        payReq.packageValue = packageValue;
        payReq.nonceStr = nonceStr;
        payReq.timeStamp = timeStamp;
        payReq.sign = sign;
        // The "common" tag travels with the request as extData.
        payReq.extData = "common";
        this.activity.wxApi.sendReq(payReq);
    }
}

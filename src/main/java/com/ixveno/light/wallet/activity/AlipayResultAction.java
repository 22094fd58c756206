/*
 * Turns an Alipay resultStatus into the charge screen's next step. "9000" asks the view model to
 * buy coins for the order. "6001" reports a cancel, and any other value, null included, reports a
 * failure. Both non-success paths dismiss loading and show a toast.
 */
package com.ixveno.light.wallet.activity;

import android.text.TextUtils;

import com.ixveno.light.R;
import com.ixveno.lightlibrary.bean.AlipayOrderBean;

import kotlin.jvm.internal.Intrinsics;
import rx.functions.Action1;

final class AlipayResultAction<T> implements Action1<Object> {
    final WalletChargeActivity activity;
    final AlipayOrderBean orderBean;

    public final void call(Object resultStatus) {
        // A null status becomes a null string, which TextUtils.equals never matches, so null falls
        // through to the failure branch.
        boolean isSuccess = TextUtils.equals(resultStatus != null ? resultStatus.toString() : null, "9000");
        if (isSuccess) {
            WalletChargeViewModel model = this.activity.getModel();
            String orderID = this.orderBean.getOrderID();
            Intrinsics.checkExpressionValueIsNotNull(orderID, "aliPayOrderBean.orderID");
            // parseInt throws on a non-numeric order id. The last argument is the clientType of
            // buyCoin, and loading is not dismissed on this path.
            model.buyCoin(Integer.parseInt(orderID), this.activity.chargeType, 1);
        } else {
            isSuccess = TextUtils.equals(resultStatus != null ? resultStatus.toString() : null, "6001");
            if (isSuccess) {
                this.activity.dismissLoading();
                this.activity.payCanceled("取消支付");
                this.activity.showToast(R.string.pay_cancel, false);
            } else {
                this.activity.dismissLoading();
                this.activity.payFailed();
                this.activity.showToast(R.string.pay_fail, false);
            }
        }

    }

    AlipayResultAction(WalletChargeActivity activity, AlipayOrderBean orderBean) {
        this.activity = activity;
        this.orderBean = orderBean;
    }
}

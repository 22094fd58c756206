/*
 * Final step of the Alipay flow for IdentifyActivity. It takes the emitted status and hides the
 * loading indicator, then either completes through paySuccess or shows a cancel or failure toast.
 */
package com.ixveno.light.identify.activity;

import android.text.TextUtils;

import com.ixveno.light.R;

import rx.functions.Action1;

final class PayResultAction<T>
implements Action1<Object> {

    @Override
    public final void call(Object obj) {
        String str;
        this.activity.dismissLoading();
        // A null status becomes a null string, which matches neither code and so leads to the
        // failure toast.
        if (obj != null) {
            str = obj.toString();
        } else {
            str = null;
        }
        // Alipay result status: 9000 paid, 6001 cancelled by the user
        if (TextUtils.equals(str, "9000")) {
            this.activity.paySuccess();
        } else if (TextUtils.equals(str, "6001")) {
            this.activity.showToast(R.string.pay_cancel, false);
        } else {
            this.activity.showToast(R.string.pay_fail, false);
        }
    }
    PayResultAction(IdentifyActivity identifyActivity) {
        this.activity = identifyActivity;
    }

    final IdentifyActivity activity;
}

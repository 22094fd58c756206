/*
 * Finishes a phone binding on server success. It sets the entry activity's bind-phone flag, which
 * AuthPageListener reads to skip its logout, then shows a success toast and closes that activity.
 */
package com.ixveno.light.activity.loginregister;

import com.ixveno.light.R;
import com.ixveno.lightlibrary.bean.BaseBean;
import com.ixveno.lightlibrary.http.BaseObserver;

class BindPhoneCallback extends BaseObserver<BaseBean> {
     final VerifyResultListener verifyListener;

    BindPhoneCallback(VerifyResultListener verifyListener) {
        this.verifyListener = verifyListener;
    }
    @Override
    public void onSuccess(BaseBean baseBean) {
        verifyListener.activity.jumpingToBindPhone = true;
        verifyListener.activity.showToast(R.string.bind_phone_success, true);
        verifyListener.activity.finish();
    }
}

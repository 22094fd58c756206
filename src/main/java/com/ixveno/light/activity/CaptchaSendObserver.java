/*
 * Observes the captcha request for the new number, using the phone and country code held by the
 * parent ReplaceBindPhone2ExistCallback. A successful result opens ReplaceBindPhone3Activity for a
 * result, with those two values as extras. A null or failed result shows the server's error
 * message, or a fixed string resource when that message is empty.
 */
package com.ixveno.light.activity;

import android.content.Intent;

import com.ixveno.light.R;
import com.ixveno.lightlibrary.bean.BaseBean;
import com.ixveno.lightlibrary.http.BaseObserver;
import com.ixveno.lightlibrary.util.StringUtils;

class CaptchaSendObserver extends BaseObserver<BaseBean> {
    final ReplaceBindPhone2ExistCallback parent;

    CaptchaSendObserver(ReplaceBindPhone2ExistCallback parent) {
        super();
        this.parent = parent;
    }

    @Override
    public void onComplete() {
        super.onComplete();
        parent.activity.dismissLoading();
    }

    @Override
    public void onNext(BaseBean baseBean) {
        super.onNext(baseBean);
        if (baseBean == null || !baseBean.isResult()) {
            String err = parent.activity.getString(R.string.error_get_captcha_fail);
            if (baseBean != null && !StringUtils.isEmpty(baseBean.getErrorMsg())) {
                err = baseBean.getErrorMsg();
            }
            parent.activity.showToast(err, false);
        } else {
            Intent intent = new Intent();
            intent.setClass(parent.activity,
                    ReplaceBindPhone3Activity.class);
            intent.putExtra("phone", parent.phone);
            intent.putExtra("COUNTRY_CODE", parent.countryCode);
            parent.activity.startActivityForResult(intent,
                    205);
        }
    }

    @Override
    public void onError(Throwable e) {
        super.onError(e);
        // Calls onComplete itself so the loading dialog is also dismissed on failure, before the
        // fixed failure toast.
        onComplete();
        parent.activity.showToast(R.string.error_get_captcha_fail, false);
    }

    @Override
    public void onSuccess(BaseBean baseBean) {

    }
}

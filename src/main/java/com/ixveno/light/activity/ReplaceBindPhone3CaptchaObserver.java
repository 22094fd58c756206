/*
 * Observes the sound captcha request started by ReplaceBindPhone3ExistCallback. A successful
 * result shows nothing here. A null or failed result shows a toast through the application object,
 * using the server message or a fixed string resource when that message is empty. Both onComplete
 * and onError dismiss the activity's loading dialog, so it closes on either outcome.
 */
package com.ixveno.light.activity;

import com.ixveno.light.R;
import com.ixveno.lightlibrary.BaseApplication;
import com.ixveno.lightlibrary.bean.BaseBean;
import com.ixveno.lightlibrary.http.BaseObserver;
import com.ixveno.lightlibrary.util.StringUtils;

class ReplaceBindPhone3CaptchaObserver extends BaseObserver<BaseBean> {
    final ReplaceBindPhone3ExistCallback parent;

    ReplaceBindPhone3CaptchaObserver(ReplaceBindPhone3ExistCallback parent) {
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
            BaseApplication.app
                    .showToast(err, false);
        }
    }

    @Override
    public void onError(Throwable e) {
        super.onError(e);
        parent.activity.dismissLoading();
    }

    @Override
    public void onSuccess(BaseBean baseBean) {

    }
}

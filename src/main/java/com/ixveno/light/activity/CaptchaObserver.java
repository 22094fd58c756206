/*
 * Handles the server reply to a captcha request started from BindPhoneCheckCallback, and reaches
 * the activity through callback.activity. A successful reply changes nothing, so the running
 * countdown keeps going. An error, or a reply whose result flag is false, stops the activity's
 * timer, shows getCaptchaView again and hides captchaTipView, so the user can ask for a new code.
 */
package com.ixveno.light.activity;

import android.view.View;

import com.ixveno.light.R;
import com.ixveno.lightlibrary.bean.BaseBean;
import com.ixveno.lightlibrary.http.BaseObserver;
import com.ixveno.lightlibrary.util.StringUtils;

class CaptchaObserver extends BaseObserver<BaseBean> {
    /**
     * The only route to the activity; every UI field this observer touches is read through it.
     */
    final BindPhoneCheckCallback callback;

    CaptchaObserver(BindPhoneCheckCallback bindPhoneCheckCallback) {
        this.callback = bindPhoneCheckCallback;
    }

    // 完成请求
    @Override
    public void onComplete() {
        super.onComplete();
    }

    @Override
    public void onSuccess(BaseBean bean) {

    }

    // 请求失败
    @Override
    public void onError(Throwable e) {
        super.onError(e);
        // Called directly because an RxJava observer that receives onError is not also sent
        // onComplete.
        onComplete();
        // The timer can be null here, so it is cancelled only when present.
        if (this.callback.activity.timer != null) {
            this.callback.activity.timer.cancel();
        }
        this.callback.activity.getCaptchaView.setVisibility(View.VISIBLE);
        this.callback.activity.captchaTipView.setVisibility(View.GONE);
    }

    @Override
    public void onNext(BaseBean baseBean) {
        super.onNext(baseBean);
        if (baseBean == null || !baseBean.isResult()) {
            String string = this.callback.activity.getString(R.string.error_get_captcha_fail);
            // A non-empty server message replaces the generic captcha-failure string; a null bean
            // keeps the generic one.
            if (baseBean != null && !StringUtils.isEmpty(baseBean.getErrorMsg())) {
                string = baseBean.getErrorMsg();
            }
            this.callback.activity.showToast(string, false);
            if (this.callback.activity.timer != null) {
                this.callback.activity.timer.cancel();
            }
            this.callback.activity.getCaptchaView.setVisibility(View.VISIBLE);
            this.callback.activity.captchaTipView.setVisibility(View.GONE);
        }
    }
}

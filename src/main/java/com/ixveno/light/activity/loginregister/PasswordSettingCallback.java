/*
 * Handles the server reply to a password submit from PasswordSettingActivity. On failure onNext
 * shows the server's error message or a default failure toast. On success it picks the toast by
 * whether phone is empty, hides the keyboard, returns RESULT_OK and finishes. onComplete and
 * onError both dismiss loading, and onError also shows the failure toast.
 */
package com.ixveno.light.activity.loginregister;

import android.app.Activity;

import com.ixveno.light.R;
import com.ixveno.lightlibrary.bean.BaseBean;
import com.ixveno.lightlibrary.http.BaseObserver;
import com.ixveno.lightlibrary.util.KeyboardUtils;
import com.ixveno.lightlibrary.util.StringUtils;

class PasswordSettingCallback extends BaseObserver<BaseBean> {
    final PasswordSettingActivity activity;

    @Override
    public void onSuccess(BaseBean baseBean) {

    }

    @Override
    public void onComplete() {
        super.onComplete();
        activity.dismissLoading();
    }

    @Override
    public void onError(Throwable e) {
        super.onError(e);
        onComplete();
        activity.showToast(R.string.reset_password_fail, false);
    }

    @Override
    public void onNext(BaseBean baseBean) {
        super.onNext(baseBean);
        // A null reply counts as failure; a non-empty errorMsg replaces the default failure text.
        if (baseBean == null || !baseBean.isResult()) {
            String message = activity.getString(R.string.reset_password_fail);

            if (baseBean != null && !StringUtils.isEmpty(baseBean.getErrorMsg())) {
                message = baseBean.getErrorMsg();
            }
            activity.showToast(message, false);
        } else {
            // Same phone test as PasswordSubmitClickListener: an empty phone shows the reset text,
            // any other value the change text.
            if (StringUtils.isEmpty(activity.phone)) {
                activity.showToast(R.string.reset_password_success, true);
            } else {
                activity.showToast(R.string.change_password_success, true);
            }
            KeyboardUtils.hideKeyboard(activity, activity.confirmInput, 0);
            activity.setResult(Activity.RESULT_OK);
            activity.finish();
        }
    }

    PasswordSettingCallback(PasswordSettingActivity ACTIVITY) {
        activity = ACTIVITY;
    }
}

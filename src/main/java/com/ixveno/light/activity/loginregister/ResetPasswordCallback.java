/*
 * Handles the reply to a password reset on SetNewPasswordActivity. On success it logs straight in
 * with the phone, the new password kept in the password field and the activity's area code, and
 * hands the login reply to PhonePwdLoginCallback.
 */
package com.ixveno.light.activity.loginregister;

import com.ixveno.light.R;
import com.ixveno.light.api.UserRequestManager;
import com.ixveno.lightlibrary.bean.BaseBean;
import com.ixveno.lightlibrary.http.BaseObserver;
import com.ixveno.lightlibrary.util.SystemUtils;

public final class ResetPasswordCallback extends BaseObserver<BaseBean> {
    final SetNewPasswordActivity activity;
    final String password;

    ResetPasswordCallback(SetNewPasswordActivity setNewPasswordActivity, String str) {
        activity = setNewPasswordActivity;
        this.password = str;
    }

    @Override
    public void onError(int code, String errorMsg) {
        activity.dismissLoading();
        super.onError(code, errorMsg);
    }

    @Override
    public void onSuccess(BaseBean t) {
        // The success toast shows before the network check, so the reset is reported even when the
        // follow-up login cannot start.
        activity.showToast(R.string.reset_password_success, true);
        if (!SystemUtils.isNetworkAvailable()) {
            activity.dismissLoading();
            activity.showToast(R.string.err_network_not_available, false);
        } else {
            UserRequestManager.obtain().loginByPhonePwd(activity.getPhone(), password, activity.getAreaCode(), new PhonePwdLoginCallback(this));
        }
    }
}

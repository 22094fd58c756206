/*
 * Handles the reply to the registration code request from the login/register screen. It opens
 * EnterCodeActivity with the phone, the country code, isRegister and the activity's visitor flag.
 */
package com.ixveno.light.activity.loginregister;

import android.content.Intent;

import com.ixveno.lightlibrary.bean.BaseBean;
import com.ixveno.lightlibrary.http.BaseObserver;

class RegisterCodeCallback extends BaseObserver<BaseBean> {
    final LoginRegisterActivity activity;
    final String phone;
    final String countryCode;

    /**
     * The phone and country code are captured when the request is made, so later edits to the
     * screen's fields do not change what is passed on.
     */
    RegisterCodeCallback(LoginRegisterActivity activity, String phone, String countryCode) {
        this.activity = activity;
        this.phone = phone;
        this.countryCode = countryCode;
    }

    @Override
    public void onError(int code, String errorMsg) {
        // Error 52 still opens the code entry screen, flagged with isExist
        if (52 == code) {
            Intent intent = new Intent();
            intent.setClass(activity, EnterCodeActivity.class);
            intent.putExtra("phone", phone);
            intent.putExtra("COUNTRY_CODE", countryCode);
            intent.putExtra("isRegister", true);
            intent.putExtra("isExist", true);
            intent.putExtra("IS_VISITOR", activity.isVisitor);
            activity.startActivity(intent);
        } else {
            // Any other code goes to the base observer's error handling, and no screen opens.
            super.onError(code, errorMsg);
        }
        // Loading is dismissed after both branches, including code 52.
        activity.dismissLoading();
    }

    @Override
    public void onSuccess(BaseBean bean) {
        activity.dismissLoading();
        Intent intent = new Intent();
        intent.setClass(activity, EnterCodeActivity.class);
        intent.putExtra("phone", phone);
        intent.putExtra("COUNTRY_CODE", countryCode);
        intent.putExtra("isRegister", true);
        intent.putExtra("IS_VISITOR", activity.isVisitor);
        activity.startActivity(intent);
    }
}

/*
 * Network observer for the bind-phone captcha request. Both outcomes hide the loading indicator.
 * On success it opens EnterCodeActivity with the phone, the country code and the bind flags, and
 * waits for its result under request code 212.
 */
package com.ixveno.light.activity.loginregister;

import android.content.Intent;

import com.ixveno.lightlibrary.bean.BaseBean;
import com.ixveno.lightlibrary.http.BaseObserver;

class AccountBindCaptchaCallback extends BaseObserver<BaseBean> {
    final AccountBindCaptchaResultCallback parent;

    AccountBindCaptchaCallback(AccountBindCaptchaResultCallback parent) {
        this.parent = parent;
    }

    @Override
    public void onError(int code, String msg) {
        super.onError(code, msg);

        parent.activity.dismissLoading();
    }

    @Override
    public void onSuccess(BaseBean b) {
        parent.activity.dismissLoading();

        Intent captcha_intent = new Intent();
        captcha_intent.setClass(parent.activity, EnterCodeActivity.class);
        // The area code label must contain a "+": for "+86" the split gives ["", "86"], and index
        // 1 holds the digits.
        String codeStr = parent.activity.areaCodeView.getText().toString().trim();
        String[] codeList = codeStr.split("\\+");
        // The phone comes from the parent callback rather than the input field, so it is the same
        // number the captcha was sent to.
        captcha_intent.putExtra("phone", parent.phone);
        captcha_intent.putExtra("COUNTRY_CODE", codeList[1]);
        captcha_intent.putExtra("IS_REG", true);
        captcha_intent.putExtra("mIsBindPhone", true);
        captcha_intent.putExtra("statisticsType", parent.activity.statisticsType);
        parent.activity.startActivityForResult(captcha_intent, 212);
    }
}

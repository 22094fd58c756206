/*
 * Handles online status changes from the NIM auth observer that OtherUserLoginService registers. A
 * status that will never auto-login again starts the other-login flow, but only when a spid is
 * stored. A password error clears the saved account and token and asks for login info again.
 */
package com.ixveno.light.service;

import android.text.TextUtils;

import com.netease.nim.uikit.light.netease.Preferences;
import com.netease.nim.uikit.light.utils.LoginUtils;
import com.netease.nimlib.sdk.Observer;
import com.netease.nimlib.sdk.StatusCode;
import com.ixveno.light.R;
import com.ixveno.light.im.OtherLoginHelper;
import com.ixveno.lightlibrary.BaseApplication;

class LoginStatusObserver implements Observer<StatusCode> {

    final OtherUserLoginService service;

    LoginStatusObserver(OtherUserLoginService theService) {
        service = theService;
    }

    @Override
    public void onEvent(StatusCode code) {
        if (code.wontAutoLoginForever()) {
            if (TextUtils.isEmpty(BaseApplication.app.getSpid()))
                return;
            OtherLoginHelper.otherLogin(service.getString(R.string.push_logout_content));
        } else if (code == StatusCode.PWD_ERROR) {
            Preferences.saveUserAccount("");
            Preferences.saveUserToken("");
            LoginUtils.getInStance().getLoginInfo(BaseApplication.app, null);
        }
    }
}

/*
 * Stores the audit status from an auth-status response as an int in shared preferences; the error
 * override is empty, so a failed request leaves any stored status as it was.
 */
package com.ixveno.light.api;

import com.ixveno.light.bean.AuthStatusBean;
import com.ixveno.lightlibrary.http.BaseObserver;
import com.ixveno.lightlibrary.util.SpUtils;

class AuthStatusObserver extends BaseObserver<AuthStatusBean>
{
    final UserRequestManager listener;

    AuthStatusObserver(UserRequestManager listener)
    {
        this.listener = listener;
    }

    @Override
    public void onSuccess(AuthStatusBean t)
    {
        // The value is read from t without a null check, so a null response throws here and
        // nothing is saved.
        SpUtils.saveInt("SP_AUTH_STATUS",
            "SP_AUTH_STATUS", t.getAudit_status());
    }

    @Override
    public void onError(int code, String msg) {

    }
}

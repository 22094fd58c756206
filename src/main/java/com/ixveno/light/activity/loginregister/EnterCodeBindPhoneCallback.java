/*
 * Receives the result of binding a phone number from the code entry screen. On failure the loading
 * indicator is dismissed and the base observer handles the error. On success the bound flag is
 * stored in shared preferences, the local user record for the current uid takes the activity's
 * phone, the application takes its country code, and the domain tag screen opens.
 */
package com.ixveno.light.activity.loginregister;

import android.content.Intent;

import com.ixveno.lightlibrary.BaseApplication;
import com.ixveno.lightlibrary.bean.BaseBean;
import com.ixveno.lightlibrary.http.BaseObserver;
import com.ixveno.lightlibrary.db.UserDaoImpl;
import com.ixveno.lightlibrary.util.SpUtils;

import kotlin.jvm.internal.Intrinsics;

public final class EnterCodeBindPhoneCallback extends BaseObserver<BaseBean> {
    final EnterCodeActivity activity;

    EnterCodeBindPhoneCallback(EnterCodeActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onError(int i, String str) {
        Intrinsics.checkParameterIsNotNull(str, "errorMsg");
        this.activity.dismissLoading();
        super.onError(i, str);
    }

    @Override
    public void onSuccess(BaseBean baseBean) {
        SpUtils.saveBoolean("SP_USER_INFO", "SP_IS_BIND_PHONE", true);
        UserDaoImpl instance = UserDaoImpl.getInstance();
        BaseApplication baseAndroidApp = BaseApplication.app;
        Intrinsics.checkExpressionValueIsNotNull(baseAndroidApp, "BaseApplication.app");
        // This expects getUserById to find a record for the logged-in uid; a null result would
        // throw here.
        instance.getUserById(baseAndroidApp.getUid()).setPhone(this.activity.phone);
        BaseApplication baseAndroidApp2 = BaseApplication.app;
        Intrinsics.checkExpressionValueIsNotNull(baseAndroidApp2, "BaseApplication.app");
        baseAndroidApp2.setCountryCode(this.activity.countryCode);
        this.activity.startActivity(new Intent(this.activity, EditDomainTagActivity.class));
    }
}

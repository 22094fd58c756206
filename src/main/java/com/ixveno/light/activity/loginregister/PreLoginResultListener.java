/*
 * Continues a third-party login after JVerification preLogin. Code 7000 opens the bind-phone auth
 * page for the same login type. Any other code marks login idle, hides loading, and opens
 * AccountBindPhoneActivity with the user and a statistics type.
 */
package com.ixveno.light.activity.loginregister;

import android.content.Intent;

import cn.jiguang.verifysdk.api.PreLoginListener;

import com.ixveno.lightlibrary.db.entity.User;

class PreLoginResultListener implements PreLoginListener {
     final LoginEntryActivity activity;
    final String loginType;
    final User user;

    PreLoginResultListener(LoginEntryActivity activity, String loginType, User user) {
        this.activity = activity;
        this.loginType = loginType;
        this.user = user;
    }

    @Override
    public void onResult(int code, String content) {
        if (code == 7000) {
            //获取到token后拉起授权页面
            activity.startBindPhoneAuth(loginType);
        } else {
            activity.loginIdle = true;
            activity.dismissLoading();
            Intent intent = new Intent(activity, AccountBindPhoneActivity.class);
            intent.putExtra("user", user);
            // "1" maps to qq and anything else to wechat, as in handleThirdPartyLogin.
            intent.putExtra("statisticsType", "1".equals(loginType) ? "qq" : "wechat");
            activity.startActivity(intent);
        }
    }
}

/*
 * Handles the result of the bind-phone auth page. Code 6000 sends the returned content to
 * bindPhone with BindPhoneCallback, and code 6002 does nothing. Every other code opens
 * AccountBindPhoneActivity with the activity's pending user and a statistics type.
 */
package com.ixveno.light.activity.loginregister;

import android.content.Intent;

import cn.jiguang.verifysdk.api.VerifyListener;

import com.ixveno.light.api.UserRequestManager;

class VerifyResultListener implements VerifyListener {
     final LoginEntryActivity activity;
    final String loginType;

    VerifyResultListener(LoginEntryActivity activity, String type) {
        this.activity = activity;
        this.loginType = type;
    }

    @Override
    public void onResult(int code, String content, String operator) {
        switch (code) {
            case 6000:
                UserRequestManager.obtain().bindPhone(content, new BindPhoneCallback(this));
                break;
            // No action for 6002: loginIdle stays unchanged and no screen opens.
            case 6002:
                break;
            default:
                Intent intent = new Intent(activity, AccountBindPhoneActivity.class);
                intent.putExtra("user", activity.pendingUser);
                intent.putExtra("statisticsType", "1".equals(loginType) ? "qq" : "wechat");
                activity.startActivity(intent);
                break;
        }
    }
}

/*
 * Authorization button guarded by loginIdle that sends an auth request through wxApi.
 * LoginEntryWechatReceiver handles the matching login broadcasts.
 */
package com.ixveno.light.activity.loginregister;

import android.view.View;

import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.ixveno.lightlibrary.listener.NoDoubleClickListener;

class LoginEntryWechatLoginClickListener extends NoDoubleClickListener {
    final LoginEntryActivity activity;

    LoginEntryWechatLoginClickListener(LoginEntryActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onNoDoubleClick(View v) {
        // A login already in progress swallows the tap.
        if (!activity.loginIdle) {
            return;
        }

        activity.loginIdle = false;

        // The request is sent only when wxApi reports the app as installed.
        if (activity.wxApi.isWXAppInstalled()) {
            SendAuth.Req req = new SendAuth.Req();
            req.scope = "snsapi_userinfo";
            req.state = "auth_state";
            activity.wxApi.sendReq(req);
        } else {
            // Restored before the toast, so the button works again after the user installs the
            // app.
            activity.loginIdle = true;
            activity.showToast("请确认安装微信", false);
        }
    }

}

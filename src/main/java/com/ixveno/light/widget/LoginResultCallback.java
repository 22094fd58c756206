/*
 * Ends the login chain started by LoginInfoCallback and reaches the window's context through that
 * parent callback. On failure it hides loading, logs the account out and shows an error toast. On
 * success it refreshes the channel and opens the tag-editing screen for a new user or the main
 * screen otherwise.
 */
package com.ixveno.light.widget;

import android.content.Intent;

import com.netease.nim.uikit.light.utils.LoginUtils;
import com.ixveno.light.R;
import com.ixveno.light.activity.MainActivity;
import com.ixveno.light.activity.loginregister.EditDomainTagActivity;
import com.ixveno.light.bean.sp.SpDecLoginBean;
import com.ixveno.light.im.AccountManager;

public final class LoginResultCallback implements LoginUtils.YunXinLoginCallback {
    final SpDecLoginBean loginBean;
    final LoginInfoCallback parentCallback;

    LoginResultCallback(LoginInfoCallback parentCallback, SpDecLoginBean loginBean) {
        this.parentCallback = parentCallback;
        this.loginBean = loginBean;
    }

    @Override
    public void onFailed() {
        this.parentCallback.window.getMContext().dismissLoading();
        AccountManager.getInStance().logOut(this.parentCallback.window.getMContext());
        this.parentCallback.window.getMContext().showToast(R.string.err_login_yunxin_fail, false);
    }

    @Override
    public void onSuccess() {
        this.parentCallback.window.getMContext().dismissLoading();
        SpDecLoginBean bean = this.loginBean;
        // With no login data, loading is hidden but no screen is opened.
        if (bean != null) {
            LoginUtils.getInStance().updateChannel();
            // The is_new flag picks the destination: new accounts go to tag editing before the
            // main screen.
            if (bean.isIs_new()) {
                this.parentCallback.window.getMContext().startActivity(new Intent(this.parentCallback.window.getMContext(), EditDomainTagActivity.class));
            } else {
                this.parentCallback.window.getMContext().startActivity(new Intent(this.parentCallback.window.getMContext(), MainActivity.class));
            }

        }
    }
}

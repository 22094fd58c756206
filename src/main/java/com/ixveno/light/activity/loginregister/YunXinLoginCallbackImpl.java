/*
 * Completes the login after a password reset once the instant-messaging login through LoginUtils
 * reports back. On failure it dismisses loading, logs the account out through AccountManager and
 * shows an error toast.
 */
package com.ixveno.light.activity.loginregister;

import android.app.Activity;
import android.content.Intent;

import com.netease.nim.uikit.light.utils.LoginUtils;
import com.ixveno.light.R;
import com.ixveno.light.activity.MainActivity;
import com.ixveno.light.bean.sp.SpDecLoginBean;
import com.ixveno.light.im.AccountManager;

public final class YunXinLoginCallbackImpl implements LoginUtils.YunXinLoginCallback {
    final PhonePwdLoginCallback loginCallback;
    final SpDecLoginBean loginBean;

    @Override
    public void onFailed() {
        loginCallback.resetHandler.activity.dismissLoading();
        AccountManager.getInStance().logOut(loginCallback.resetHandler.activity);
        loginCallback.resetHandler.activity.showToast(R.string.err_login_yunxin_fail, false);
    }

    @Override
    public void onSuccess() {
        SpDecLoginBean loginBeansp;
        loginCallback.resetHandler.activity.dismissLoading();
        LoginUtils.getInStance().updateChannel();
        loginBeansp = this.loginBean;
        // With a null login bean the user stays on the current screen after loading is dismissed
        // and the channel is updated.
        if (loginBeansp != null) {
            // New users go to the domain tag screen with this screen kept on the back stack, while
            // returning users go to MainActivity and this screen is finished.
            if (loginBeansp.isIs_new()) {
                Activity activity = loginCallback.resetHandler.activity;
                activity.startActivity(new Intent(activity, EditDomainTagActivity.class));
            } else {
                Activity activity = loginCallback.resetHandler.activity;
                activity.startActivity(new Intent(activity, MainActivity.class));
                loginCallback.resetHandler.activity.finish();
            }
        }
    }

    YunXinLoginCallbackImpl(PhonePwdLoginCallback phonePwdLoginCallbackImmediate, SpDecLoginBean loginBean2) {
        this.loginCallback = phonePwdLoginCallbackImmediate;
        this.loginBean = loginBean2;
    }
}

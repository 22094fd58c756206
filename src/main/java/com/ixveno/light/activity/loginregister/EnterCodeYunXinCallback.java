/*
 * Completes the code login once the LoginUtils login reports back: on failure it logs out and
 * shows an error, and on success it sends the user onward based on the login result.
 */
package com.ixveno.light.activity.loginregister;

import android.app.Activity;
import android.content.Intent;

import com.netease.nim.uikit.light.utils.LoginUtils;
import com.ixveno.light.R;
import com.ixveno.light.activity.MainActivity;
import com.ixveno.light.bean.sp.SpDecLoginBean;
import com.ixveno.light.im.AccountManager;

public final class EnterCodeYunXinCallback implements LoginUtils.YunXinLoginCallback {
    final EnterCodeLoginCallback parent;
    final SpDecLoginBean loginBean;

    EnterCodeYunXinCallback(EnterCodeLoginCallback parent, SpDecLoginBean loginBean) {
        this.parent = parent;
        this.loginBean = loginBean;
    }

    @Override
    public void onFailed() {
        this.parent.activity.dismissLoading();
        // The account saved by EnterCodeLoginCallback just before is logged out again through
        // AccountManager.
        AccountManager.getInStance().logOut(this.parent.activity);
        this.parent.activity.showToast(R.string.err_login_yunxin_fail, false);
    }

    @Override
    public void onSuccess() {
        this.parent.activity.dismissLoading();
        SpDecLoginBean result = this.loginBean;
        // A null login result leaves the user on this screen with loading dismissed.
        if (result != null) {
            LoginUtils.getInStance().updateChannel();
            // New users go to EditDomainTagActivity and this screen stays open, so back returns
            // here; other users go to MainActivity and this screen is finished.
            if (result.isIs_new()) {
                Activity activity = this.parent.activity;
                activity.startActivity(new Intent(activity, EditDomainTagActivity.class));
            } else {
                Activity activity = this.parent.activity;
                activity.startActivity(new Intent(activity, MainActivity.class));
                this.parent.activity.finish();
            }
        }

    }
}

/*
 * Handles the result of the YunXin login that follows a password login. On failure it hides the
 * loading view, logs the account out and shows an error toast. On success it updates the channel
 * and chooses the next screen from the bean it was built with. It reaches the activity through the
 * owning PasswordIntoLoginCallback.
 */
package com.ixveno.light.activity.loginregister;

import android.content.Intent;

import com.netease.nim.uikit.light.utils.LoginUtils;
import com.ixveno.light.R;
import com.ixveno.light.im.AccountManager;
import com.ixveno.light.activity.MainActivity;
import com.ixveno.light.bean.sp.SpDecLoginBean;

public final class PasswordIntoYunXinLoginHandler implements LoginUtils.YunXinLoginCallback {
    final PasswordIntoLoginCallback owner;
    final SpDecLoginBean bean;

    @Override
    public void onFailed() {
        owner.activity.dismissLoading();
        AccountManager.getInStance().logOut(owner.activity);
        owner.activity.showToast(R.string.err_login_yunxin_fail, false);
    }

    @Override
    public void onSuccess() {
        this.owner.activity.dismissLoading();
        LoginUtils.getInStance().updateChannel();

        // A null bean hides loading but navigates nowhere.
        if (this.bean != null) {
            // New accounts pick their domain tags before reaching the main screen
            if (this.bean.isIs_new()) {
                owner.activity.startActivity(new Intent(this.owner.activity, EditDomainTagActivity.class));
            } else {
                owner.activity.startActivity(new Intent(this.owner.activity, MainActivity.class));
                // Only this branch finishes the activity, so the current screen stays under the
                // domain tag screen.
                owner.activity.finish();
            }
        }

    }

    PasswordIntoYunXinLoginHandler(PasswordIntoLoginCallback owner, SpDecLoginBean bean) {
        this.owner = owner;
        this.bean = bean;
    }
}

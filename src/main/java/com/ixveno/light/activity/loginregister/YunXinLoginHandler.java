/*
 * Second step of login, run after LoginCallback stores the account data, reaching the screen
 * through parent.context.outer.activity. On IM login failure it logs the account out, clears the
 * shared double-click flag and shows an error. On success it updates the channel and opens
 * EditDomainTagActivity for a new user, or otherwise opens MainActivity.
 */
package com.ixveno.light.activity.loginregister;

import android.content.Intent;

import com.netease.nim.uikit.light.utils.LoginUtils;
import com.ixveno.light.R;
import com.ixveno.light.activity.MainActivity;
import com.ixveno.light.bean.sp.SpDecLoginBean;
import com.ixveno.light.im.AccountManager;

class YunXinLoginHandler implements LoginUtils.YunXinLoginCallback {

    YunXinLoginHandler(LoginCallback parent, SpDecLoginBean bean) {
        this.parent = parent;
        this.loginBean = bean;
    }

    final LoginCallback parent;
    final SpDecLoginBean loginBean;

    @Override
    public void onFailed() {
        parent.context.outer.activity.dismissLoading();
        AccountManager.getInStance().logOut(parent.context.outer.activity);
        LoginEntryActivity.noDoubleClick[0] = false;
        parent.context.outer.activity.showToast(R.string.err_login_yunxin_fail, false);
    }

    @Override
    public void onSuccess() {
        parent.context.outer.activity.dismissLoading();
        LoginUtils.getInStance().updateChannel();
        // Only the returning-user branch finishes the current screen, so for a new user it stays
        // in the back stack.
        if (loginBean.isIs_new()) {
            parent.context.outer.activity.startActivity(new Intent(parent.context.outer.activity, EditDomainTagActivity.class));
        } else {
            parent.context.outer.activity.startActivity(new Intent(parent.context.outer.activity, MainActivity.class));
            parent.context.outer.activity.finish();
        }
    }
}

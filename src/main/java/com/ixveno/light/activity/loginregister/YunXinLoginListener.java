/*
 * Completes login after the messaging-service sign-in. Failure dismisses loading, logs the account
 * out, clears noDoubleClick and shows an error toast. Success dismisses loading, marks the
 * activity idle, updates the channel and routes the user according to the login result.
 */
package com.ixveno.light.activity.loginregister;

import android.content.Intent;

import com.netease.nim.uikit.light.utils.LoginUtils;
import com.ixveno.light.R;
import com.ixveno.light.activity.MainActivity;
import com.ixveno.light.bean.sp.SpDecLoginBean;
import com.ixveno.light.im.AccountManager;
import com.ixveno.lightlibrary.db.UserDaoImpl;
import com.ixveno.lightlibrary.db.entity.User;

class YunXinLoginListener implements LoginUtils.YunXinLoginCallback{
    final LoginResultCallback parent;
    final SpDecLoginBean bean;

    YunXinLoginListener(LoginResultCallback parent, SpDecLoginBean bean) {
        this.parent = parent;
        this.bean = bean;
    }

    @Override
    public void onFailed() {
        parent.activity.dismissLoading();
        AccountManager.getInStance().logOut(parent.activity);
        // Clearing the shared flag lets LoginVerifyListener accept a new one-click result.
        LoginEntryActivity.noDoubleClick[0] = false;
        parent.activity.showToast(R.string.err_login_yunxin_fail, false);
    }

    @Override
    public void onSuccess() {
        parent.activity.dismissLoading();
        parent.activity.loginIdle = true;
        LoginUtils.getInStance().updateChannel();
        // Routing rules: an existing user opens MainActivity and this activity finishes. A new
        // user with a bound phone opens EditDomainTagActivity. A new user without a bound phone
        // goes to handleThirdPartyLogin with the locally stored user.
        if (bean.isIs_new()) { // 新用户
            if (bean.getSp_info() == null || !bean.getSp_info().isIs_bind_phone()) { // 未绑定手机号的进行手机号绑定
                // When sp_info is null there is no user id to look up, so the success path starts
                // no screen.
                if (bean.getSp_info() != null) {
                    // The user is read from the local database by the id in sp_info and passed on
                    // with the original account.
                    User user = UserDaoImpl.getInstance().getUserById(bean.getSp_info().getT_user_id());
                    parent.activity.handleThirdPartyLogin(user, parent.account);
                }
            } else {
                parent.activity.startActivity(new Intent(parent.activity, EditDomainTagActivity.class));
            }
        } else { // 老用户直接进入首页
            parent.activity.startActivity(new Intent(parent.activity, MainActivity.class));
            parent.activity.finish();
        }
    }

}

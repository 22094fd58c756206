/*
 * Handles the phone-binding request from PasswordSettingActivity. A true result updates the stored
 * user's phone, posts event 8004 and closes the screen with RESULT_OK, while failures show a
 * toast. The work happens in onNext; onSuccess is left empty.
 */
package com.ixveno.light.activity.loginregister;

import android.app.Activity;

import com.ixveno.light.R;
import com.ixveno.lightlibrary.BaseApplication;
import com.ixveno.lightlibrary.bean.BaseBean;
import com.ixveno.lightlibrary.bean.EventMessage;
import com.ixveno.lightlibrary.http.BaseObserver;
import com.ixveno.lightlibrary.db.UserDaoImpl;
import com.ixveno.lightlibrary.db.entity.User;
import com.ixveno.lightlibrary.util.EventBusHelper;
import com.ixveno.lightlibrary.util.KeyboardUtils;

class PasswordSettingBindCallback extends BaseObserver<BaseBean> {
    final String phone;

    final PasswordSettingActivity activity;

    @Override
    public void onSuccess(BaseBean it) {
    }

    @Override
    public void onComplete() {
        super.onComplete();
        this.activity.dismissLoading();
    }

    @Override
    public void onError(Throwable t) {
        super.onError(t);
        this.activity.showToast(R.string.bind_phone_fail, false);
        t.printStackTrace();
        this.onComplete();
    }

    @Override
    public void onNext(BaseBean it) {
        super.onNext(it);
        if ((it) != null) {
            if (it.isResult()) {
                this.activity.showToast(R.string.bind_phone_success, true);
                // 修改本地user
                UserDaoImpl userDaoImpl = UserDaoImpl.getInstance();
                // The local user is looked up by the application's current uid; if no row exists
                // the phone is not saved locally, but the screen still closes with RESULT_OK.
                User user = userDaoImpl.getUserById(BaseApplication.app.getUid());
                if (user != null) {
                    user.setPhone(this.phone);
                    userDaoImpl.updateUser(user);
                }
                EventBusHelper.post(new EventMessage(8004));

                // 关闭软键盘
                KeyboardUtils.hideKeyboard(this.activity, this.activity.confirmInput, 0);
                this.activity.setResult(Activity.RESULT_OK);
                this.activity.finish();
            } else {
                // A false result keeps the screen open and shows the server message.
                this.activity.showToast(it.getErrorMsg(), false);
            }

        } else {
            this.activity.showToast(R.string.bind_phone_fail, false);
        }
    }

    PasswordSettingBindCallback(PasswordSettingActivity activity, String phone) {
        this.activity = activity;
        this.phone = phone;
    }
}

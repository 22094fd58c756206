/*
 * Handles the reply to the request that rebinds the account to a new phone number. The disposable
 * received on subscription is kept in the activity for ReplaceBindPhone3CancelListener. Every
 * outcome dismisses loadingDialog3. A successful reply writes the new phone into the locally
 * stored user, reports success, sets RESULT_OK and finishes the activity. Failures and errors show
 * a toast and leave the screen open.
 */
package com.ixveno.light.activity;

import android.app.Activity;

import io.reactivex.disposables.Disposable;

import com.ixveno.light.R;
import com.ixveno.lightlibrary.BaseApplication;
import com.ixveno.lightlibrary.bean.BaseBean;
import com.ixveno.lightlibrary.http.BaseObserver;
import com.ixveno.lightlibrary.db.UserDaoImpl;
import com.ixveno.lightlibrary.db.entity.User;

class ReplaceBindPhone3Observer extends BaseObserver<BaseBean> {
    final ReplaceBindPhone3Activity activity;

    ReplaceBindPhone3Observer(ReplaceBindPhone3Activity replaceBindPhone3Activity) {
        this.activity = replaceBindPhone3Activity;
    }

    // 请求失败
    @Override
    public void onError(Throwable e) {
        super.onError(e);
        if (this.activity.loadingDialog3 != null) {
            this.activity.loadingDialog3.dismiss();
        }
        this.activity.showToast(R.string.err_server_busy, false);
    }

    @Override
    public void onSuccess(BaseBean bean) {

    }

    // 请求开始
    @Override
    public void onSubscribe(Disposable disposable) {
        super.onSubscribe(disposable);
        // Saved so that cancelling the dialog can dispose of this request.
        this.activity.disposable = disposable;
    }

    @Override
    public void onNext(BaseBean baseBean) {
        super.onNext(baseBean);
        if (this.activity.loadingDialog3 != null) {
            this.activity.loadingDialog3.dismiss();
        }
        // A null reply only dismisses the dialog, with no toast.
        if (baseBean != null) {
            if (baseBean.isResult()) {
                // The user row for the current uid is read, given the activity's phone and saved
                // back, so the local copy matches the new number.
                User userById = UserDaoImpl.getInstance().getUserById(BaseApplication.app.getUid());
                userById.setPhone(this.activity.phone);
                UserDaoImpl.getInstance().saveUser(userById);
                this.activity.showToast(R.string.reset_phone_success, true);
                // The caller learns that the phone changed.
                this.activity.setResult(Activity.RESULT_OK);
                this.activity.finish();
                return;
            }
            String errorMsg = baseBean.getErrorMsg();
            // Null or empty server text falls back to the reset-phone failure string.
            if (errorMsg == null || "".equals(errorMsg)) {
                errorMsg = this.activity.getString(R.string.reset_phone_fail);
            }
            this.activity.showToast(errorMsg, false);
        }
    }
}

/*
 * Observer for the request that ReplaceBindPhone1Activity makes when verifying the password. It
 * hides the loading indicator when the request ends and reports failures as toasts. On a
 * successful result, it opens ReplaceBindPhone2Activity for a result under request code 205.
 */
package com.ixveno.light.activity;

import android.content.Intent;

import com.ixveno.light.R;
import com.ixveno.lightlibrary.bean.BaseBean;
import com.ixveno.lightlibrary.http.BaseObserver;
import com.ixveno.lightlibrary.util.StringUtils;

class ReplaceBindPhone1Observer extends BaseObserver<BaseBean> {
    final ReplaceBindPhone1Activity activity;

    ReplaceBindPhone1Observer(ReplaceBindPhone1Activity replaceBindPhone1Activity) {
        this.activity = replaceBindPhone1Activity;
    }

    /**
     * This is left empty because the outcome is handled in onNext.
     */
    @Override
    public void onSuccess(BaseBean baseBean) {
    }

    @Override
    public void onError(Throwable th) {
        super.onError(th);
        // onComplete is called by hand here so that loading is also dismissed when the request
        // errors.
        onComplete();
        this.activity.showToast(R.string.err_server_busy, false);
    }

    @Override
    public void onComplete() {
        super.onComplete();
        this.activity.dismissLoading();
    }

    @Override
    public void onNext(BaseBean baseBean) {
        super.onNext(baseBean);
        if (baseBean == null || !baseBean.isResult()) {
            String string = this.activity.getString(R.string.err_server_busy);
            // A null response, or a failed one whose error message is empty, falls back to the
            // server-busy text. A failed response with a message shows that message instead.
            String str = (baseBean == null || StringUtils.isEmpty(baseBean.getErrorMsg())) ? string : baseBean.getErrorMsg();
            this.activity.showToast(str, false);
            return;
        }
        Intent intent = new Intent();
        intent.setClass(this.activity, ReplaceBindPhone2Activity.class);
        // Request code 205 identifies the result of the second step when it comes back to the
        // first activity.
        this.activity.startActivityForResult(intent, 205);
    }
}

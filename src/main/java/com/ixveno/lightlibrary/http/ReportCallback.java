/*
 * Observer for the report request. On success it shows an app-wide confirmation toast and then
 * runs the caller's callback. An error with code 0 shows a failure toast on the activity, if one
 * was given, and any other code goes to the base error handling. The callback runs only on
 * success.
 */
package com.ixveno.lightlibrary.http;

import com.ixveno.lightlibrary.BaseApplication;
import com.ixveno.lightlibrary.base.BaseActivity;
import com.ixveno.lightlibrary.bean.BaseBean;

import kotlin.jvm.functions.Function0;

public final class ReportCallback extends BaseObserver<BaseBean> {

    final Function0 callback;
    final BaseActivity activity;

    ReportCallback(Function0 callback, BaseActivity activity) {
        this.callback = callback;
        this.activity = activity;
    }

    @Override
    public void onError(int errorCode, String errorMsg) {
        if (errorCode == 0) {
            if (this.activity != null) {
                this.activity.showToast("举报失败", false);
            }
        } else {
            super.onError(errorCode, errorMsg);
        }
    }

    @Override
    public void onSuccess(BaseBean baseBean) {
        BaseApplication.app.showToast("举报成功，感谢您的举报，我们会尽快处理", true);
        this.callback.invoke();
    }

}

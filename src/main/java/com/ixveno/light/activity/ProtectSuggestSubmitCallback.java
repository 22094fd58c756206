/*
 * Kotlin callback that receives the BaseBean reply to a suggestion submission. It shows either a
 * success toast or the server's error message. Both branches then dismiss the loading indicator
 * under the same top-activity check, so loading ends whatever the result.
 */
package com.ixveno.light.activity;

import com.ixveno.lightlibrary.BaseApplication;
import com.ixveno.lightlibrary.bean.BaseBean;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

final class ProtectSuggestSubmitCallback extends Lambda<Unit> implements Function1<BaseBean, Unit> {
    final ProtectSuggestActivity activity;

    @Override
    public Unit invoke(BaseBean it) {
        // isResult alone picks the branch. The second showToast argument is true only on success,
        // and the failure text comes straight from getErrorMsg.
        if (it.isResult()) {
            BaseApplication.app.showToast("提交成功！", true);
            BaseApplication app = BaseApplication.app;
            if (app.getTopActivity() instanceof ProtectSuggestActivity) {
                activity.dismissLoading();
            }
        } else {
            BaseApplication.app.showToast(it.getErrorMsg(), false);
            BaseApplication app = BaseApplication.app;
            if (app.getTopActivity() instanceof ProtectSuggestActivity) {
                activity.dismissLoading();
            }
        }
        return Unit.INSTANCE;
    }

    ProtectSuggestSubmitCallback(ProtectSuggestActivity activity) {
        super(1);
        this.activity = activity;
    }
}

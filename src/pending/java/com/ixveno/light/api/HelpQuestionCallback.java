package com.ixveno.light.api;

import com.ixveno.lightlibrary.bean.HelpQuestionListBean;
import com.ixveno.lightlibrary.http.BaseObserver;

import d.f.a.l_2;
import d.f.b.v;

/**
 * Callback adapter for HelpQuestionListBean. Only non-null bodies reach onSuccessCallback, and a
 * null one calls v.throwNpe.
 */
public final class HelpQuestionCallback extends BaseObserver<HelpQuestionListBean> {

    HelpQuestionCallback(l_2 onSuccessCallback, l_2 onErrorCallback) {
        this.onSuccessCallback = onSuccessCallback;

        this.onErrorCallback = onErrorCallback;
    }

    @Override
    public void onError(Throwable e) {
        v.checkParameterIsNotNull(e, "e");
        // The error is passed on as received after the v.checkParameterIsNotNull check.
        this.onErrorCallback.invoke(e);

    }

    @Override
    public void onSuccess(HelpQuestionListBean t) {
        if (t != null) {
            this.onSuccessCallback.invoke(t);
        } else {
            v.throwNpe();
        }

    }

    final l_2 onSuccessCallback;
    final l_2 onErrorCallback;

}

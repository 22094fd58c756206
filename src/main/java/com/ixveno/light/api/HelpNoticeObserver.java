/*
 * Passes a help notice list response to a Kotlin callback and reports failures through a separate
 * no-argument callback, as HelpCall.getNoticeList sets it up.
 */
package com.ixveno.light.api;

import com.ixveno.light.bean.notice.HelpNoticeBean;
import com.ixveno.lightlibrary.http.BaseObserver;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

public final class HelpNoticeObserver extends BaseObserver<HelpNoticeBean> {
    final Function1 callback;
    final Function0 onErrorCallback;

    HelpNoticeObserver(Function1 callback, Function0 onErrorCallback) {
        this.callback = callback;
        this.onErrorCallback = onErrorCallback;
    }

    @Override
    public void onError(int i, String str) {
        // super runs first, so the base error handling still happens before the caller's onError
        // callback is run.
        super.onError(i, str);
        this.onErrorCallback.invoke();
    }

    @Override
    public void onSuccess(HelpNoticeBean helpNoticeBean) {
        // Throws for a null list, so the callback receives a non-null bean.
        Intrinsics.checkParameterIsNotNull(helpNoticeBean, "t");
        this.callback.invoke(helpNoticeBean);
    }
}

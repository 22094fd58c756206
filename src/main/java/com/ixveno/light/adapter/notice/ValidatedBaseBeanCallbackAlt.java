/*
 * Behaves like ValidatedBaseBeanCallback: a null success result fails the Kotlin check, a non-null
 * one is ignored, and errors keep BaseObserver's handling.
 */
package com.ixveno.light.adapter.notice;

import com.ixveno.lightlibrary.bean.BaseBean;
import com.ixveno.lightlibrary.http.BaseObserver;

import kotlin.jvm.internal.Intrinsics;

public final class ValidatedBaseBeanCallbackAlt extends BaseObserver<BaseBean> {
    ValidatedBaseBeanCallbackAlt() {
    }

    @Override
    public void onSuccess(BaseBean baseBean) {
        Intrinsics.checkParameterIsNotNull(baseBean, "baseBean");
    }
}

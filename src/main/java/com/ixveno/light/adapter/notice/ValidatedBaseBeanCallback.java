/*
 * Observer for BaseBean responses whose success handler only runs Kotlin's non-null check, so a
 * null result fails and a non-null one is ignored.
 */
package com.ixveno.light.adapter.notice;

import com.ixveno.lightlibrary.bean.BaseBean;
import com.ixveno.lightlibrary.http.BaseObserver;

import kotlin.jvm.internal.Intrinsics;

public final class ValidatedBaseBeanCallback extends BaseObserver<BaseBean> {
    ValidatedBaseBeanCallback() {

    }

    @Override
    public void onSuccess(BaseBean baseBean) {
        Intrinsics.checkParameterIsNotNull(baseBean, "baseBean");
    }
}

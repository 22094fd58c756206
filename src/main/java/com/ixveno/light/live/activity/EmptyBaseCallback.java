/*
 * A response observer that only rejects a null bean on success; errors and completion keep the
 * BaseObserver behaviour.
 */
package com.ixveno.light.live.activity;

import com.ixveno.lightlibrary.bean.BaseBean;
import com.ixveno.lightlibrary.http.BaseObserver;

import kotlin.jvm.internal.Intrinsics;

public final class EmptyBaseCallback extends BaseObserver<BaseBean> {
    EmptyBaseCallback() {
    }

    @Override
    public void onSuccess(BaseBean baseBean) {
        Intrinsics.checkParameterIsNotNull(baseBean, "baseBean");
    }
}

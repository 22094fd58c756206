/*
 * Unwraps a QaAnswerBean response: onSuccess checks that the bean is non-null and passes only its
 * getAnswer value to the stored one-argument callback.
 */
package com.ixveno.light.network;

import com.ixveno.light.qa.bean.QaAnswerBean;

import com.ixveno.lightlibrary.http.BaseObserver;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

public final class QaAnswerCallback extends BaseObserver<QaAnswerBean> {
    final Function1 callback;

    QaAnswerCallback(Function1 callback) {
        this.callback = callback;
    }

    @Override
    public void onSuccess(QaAnswerBean qaAnswerBean) {
        Intrinsics.checkParameterIsNotNull(qaAnswerBean, "t");
        this.callback.invoke(qaAnswerBean.getAnswer());
    }
}

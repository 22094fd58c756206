/*
 * Error callback for the question details request. The incoming message is only checked for null
 * and then discarded, and the view always receives the same fixed Chinese failure text through the
 * presenter's view accessor.
 */
package com.ixveno.light.qa.activity;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

final class QuestionDetailsErrorHandler extends Lambda implements Function1 {
    final QuestionDetailsPresenter presenter;

    QuestionDetailsErrorHandler(QuestionDetailsPresenter questionDetailsPresenter) {
        super(1);
        this.presenter = questionDetailsPresenter;
    }

    @Override
    public Object invoke(Object o) {
        invoke((String) o);
        return Unit.INSTANCE;
    }

    public final void invoke(String message) {
        Intrinsics.checkParameterIsNotNull(message, "it");
        QuestionDetailsPresenter.access$getMProxyView$p(this.presenter).getDataFailed("数据请求失败，请稍后再试！");
    }
}

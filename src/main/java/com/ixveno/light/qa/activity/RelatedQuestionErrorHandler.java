/*
 * Handles a failed related-question request. It logs the raw message at verbose level and shows
 * the user a fixed retry message instead.
 */
package com.ixveno.light.qa.activity;

import android.util.Log;

final class RelatedQuestionErrorHandler extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function1 {
    final RelatedQuestionPresenterImpl presenter;

    @Override
    public Object invoke(Object o) {
        invoke((String) o);
        return kotlin.Unit.INSTANCE;
    }

    public final void invoke(String it) {
        // A null message throws before anything is logged.
        kotlin.jvm.internal.Intrinsics.checkParameterIsNotNull(it, "it");
        Log.v("QaDebug", "获取相关问题列表失败" + it);
        RelatedQuestionPresenterImpl.access$getMProxyView$p(this.presenter).getDataFailed("请求失败，请稍后重试!");
    }

    RelatedQuestionErrorHandler(RelatedQuestionPresenterImpl relatedQuestionPresenterImpl) {
        super(1);
        this.presenter = relatedQuestionPresenterImpl;
    }
}

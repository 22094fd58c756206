/*
 * Kotlin one-argument callback that receives the help question list response. On a successful
 * result, it replaces the data in HelpActivity's adapter with the returned question list.
 */
package com.ixveno.light.activity;

import com.ixveno.lightlibrary.bean.HelpQuestionListBean;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

final class HelpQuestionListHandler extends Lambda implements Function1 {
    final HelpActivity activity;

    HelpQuestionListHandler(HelpActivity helpActivity) {
        super(1);
        this.activity = helpActivity;
    }

    /**
     * This untyped bridge is required by Function1: it casts the argument to the response type and
     * returns Unit.
     */
    @Override
    public Object invoke(Object obj) {
        invoke((HelpQuestionListBean) obj);
        return Unit.INSTANCE;
    }

    public final void invoke(HelpQuestionListBean helpQuestionListBean) {
        Intrinsics.checkParameterIsNotNull(helpQuestionListBean, "it");
        // A failed response is dropped with no message, and the list keeps whatever data it
        // already shows.
        if (helpQuestionListBean.isResult()) {
            this.activity.getMAdapter().setNewData(helpQuestionListBean.getQaList());
        }
    }
}

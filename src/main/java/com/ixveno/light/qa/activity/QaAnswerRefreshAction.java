/*
 * Callback that QaDetailItemChildClickListener passes to the reply dialog. When it is invoked with
 * an answer, it redraws the list row at the captured position.
 */
package com.ixveno.light.qa.activity;

import com.ixveno.light.qa.bean.QaAnswerBO;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

final class QaAnswerRefreshAction extends Lambda implements Function1 {
    final QaDetailItemChildClickListener listener;
    final int position;

    QaAnswerRefreshAction(QaDetailItemChildClickListener qaDetailItemChildClickListener, int i) {
        super(1);
        this.listener = qaDetailItemChildClickListener;
        this.position = i;
    }

    @Override
    public Object invoke(Object o) {
        invoke((QaAnswerBO) o);
        return Unit.INSTANCE;
    }

    public final void invoke(QaAnswerBO qaAnswerBO) {
        // The answer is only checked for null: a null argument throws, and nothing in it is used
        // beyond that check.
        Intrinsics.checkParameterIsNotNull(qaAnswerBO, "it");
        this.listener.adapter.refreshNotifyItemChanged(this.position);
    }
}

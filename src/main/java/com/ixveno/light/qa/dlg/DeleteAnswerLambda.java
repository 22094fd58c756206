/*
 * A zero-argument callback run by the delete confirmation. It reaches the reply dialog through the
 * long-click listener that created it and asks that dialog to delete the captured answer.
 */
package com.ixveno.light.qa.dlg;

import com.ixveno.light.qa.bean.CommonAnswerBO;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

final class DeleteAnswerLambda extends Lambda implements Function0 {
    final AnswerLongClickListener listener;
    final CommonAnswerBO answerBO;

    @Override
    public Object invoke() {
        // Delegates to invokeDelete, then returns Unit because Function0 must yield a value.
        invokeDelete();
        return Unit.INSTANCE;
    }

    public final void invokeDelete() {
        this.listener.dialog.requestDelete(this.answerBO);
    }

    DeleteAnswerLambda(AnswerLongClickListener answerLongClickListener, CommonAnswerBO commonAnswerBO) {
        super(0);
        this.listener = answerLongClickListener;
        this.answerBO = commonAnswerBO;
    }
}

/*
 * A zero-argument callback that removes one captured common answer from the reply dialog's adapter
 * when it runs.
 */
package com.ixveno.light.qa.dlg;

import com.ixveno.light.qa.bean.CommonAnswerBO;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

final class RemoveAnswerLambda extends Lambda implements Function0 {
    final QaReplyDialog dialog;
    final CommonAnswerBO answerBO;

    @Override
    public Object invoke() {
        invokeRemove();
        return Unit.INSTANCE;
    }

    public final void invokeRemove() {
        // The adapter is fetched through getAdapter when the callback runs, not when it was
        // created.
        this.dialog.getAdapter().remove(this.answerBO);
    }

    RemoveAnswerLambda(QaReplyDialog qaReplyDialog, CommonAnswerBO commonAnswerBO) {
        super(0);
        this.dialog = qaReplyDialog;
        this.answerBO = commonAnswerBO;
    }
}

/*
 * A shared, stateless one-argument callback that takes a QaAnswerBO and does nothing beyond
 * rejecting null.
 */
package com.ixveno.light.qa.dlg;

import com.ixveno.light.qa.bean.QaAnswerBO;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

final class NoopAnswerLambda extends Lambda implements Function1 {
    /**
     * A single instance is enough because the callback keeps no state.
     */
    public static final NoopAnswerLambda INSTANCE = new NoopAnswerLambda();

    @Override
    public Object invoke(Object obj) {
        invoke((QaAnswerBO) obj);
        return Unit.INSTANCE;
    }

    NoopAnswerLambda() {
        super(1);
    }

    public final void invoke(QaAnswerBO qaAnswerBO) {
        Intrinsics.checkParameterIsNotNull(qaAnswerBO, "it");
    }
}

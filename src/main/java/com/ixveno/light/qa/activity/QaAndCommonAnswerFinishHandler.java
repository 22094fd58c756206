/*
 * Ends the answer screen with a success result, as a Kotlin zero-argument function that returns
 * Unit after the activity finishes.
 */
package com.ixveno.light.qa.activity;

final class QaAndCommonAnswerFinishHandler extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function0 {
    final QaAndCommonAnswerActivity activity;

    @Override
    public Object invoke() {
        finishWithOk();
        return kotlin.Unit.INSTANCE;
    }

    public final void finishWithOk() {
        // It is set before finish so the caller receives it.
        this.activity.setResult(android.app.Activity.RESULT_OK);
        this.activity.finish();
    }

    QaAndCommonAnswerFinishHandler(QaAndCommonAnswerActivity qaAndCommonAnswerActivity) {
        // Passes arity 0 to the Kotlin Lambda base, matching Function0.
        super(0);
        this.activity = qaAndCommonAnswerActivity;
    }
}

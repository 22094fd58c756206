/*
 * Kotlin one-argument click handler that sends the question history screen back. The Object
 * overload casts its argument to View and returns Unit.
 */
package com.ixveno.light.qa.activity;

import android.view.View;

final class HistoryBackClickListener extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function1 {
    final QuestionHistoryActivity activity;

    @Override
    public Object invoke(Object o) {
        invoke((View) o);
        return kotlin.Unit.INSTANCE;
    }

    public final void invoke(View it) {
        // A null view throws here and does not navigate back.
        kotlin.jvm.internal.Intrinsics.checkParameterIsNotNull(it, "it");
        this.activity.onBackPressed();
    }

    HistoryBackClickListener(QuestionHistoryActivity questionHistoryActivity) {
        super(1);
        this.activity = questionHistoryActivity;
    }
}

/*
 * Click action for the question details screen that behaves like the back button by calling the
 * activity's onBackPressed(). The typed invoke rejects a null view before acting, and the untyped
 * overload casts, forwards and returns Unit.
 */
package com.ixveno.light.qa.activity;

import android.view.View;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

final class QuestionDetailsBackAction extends Lambda implements Function1 {
    final QuestionDetailsActivity activity;

    QuestionDetailsBackAction(QuestionDetailsActivity questionDetailsActivity) {
        super(1);
        this.activity = questionDetailsActivity;
    }

    @Override
    public Object invoke(Object o) {
        invoke((View) o);
        return Unit.INSTANCE;
    }

    public final void invoke(View view) {
        Intrinsics.checkParameterIsNotNull(view, "it");
        this.activity.onBackPressed();
    }
}

/*
 * Keeps the confirm button enabled only while the input holds text. It runs as a Kotlin
 * one-argument function that receives the current Editable.
 */
package com.ixveno.light.qa.activity;

import android.text.Editable;
import android.widget.TextView;

import com.ixveno.light.ViewIds;

final class QaAndCommonAnswerTextWatcher extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function1 {
    final QaAndCommonAnswerActivity activity;

    @Override
    public Object invoke(Object o) {
        invoke((Editable) o);
        return kotlin.Unit.INSTANCE;
    }

    public final void invoke(Editable it) {
        kotlin.jvm.internal.Intrinsics.checkParameterIsNotNull(it, "it");
        TextView textView = (TextView) this.activity._$_findCachedViewById(ViewIds.tv_confirm);
        // Throws if the confirm view cannot be found, so the button state is never left unset.
        kotlin.jvm.internal.Intrinsics.checkExpressionValueIsNotNull(textView, "tv_confirm");
        // Any character counts, whitespace included: "" disables the button and " " enables it.
        textView.setEnabled(it.length() > 0);
    }

    QaAndCommonAnswerTextWatcher(QaAndCommonAnswerActivity qaAndCommonAnswerActivity) {
        super(1);
        this.activity = qaAndCommonAnswerActivity;
    }
}

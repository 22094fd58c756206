/*
 * Text-change callback for the user-info report input that shows the trimmed length out of 200 in
 * tv_input_num; the Object overload casts its argument to Editable and returns Unit.
 */
package com.ixveno.light.report.activity;

import android.text.Editable;
import android.widget.TextView;

import com.ixveno.light.ViewIds;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.text.StringsKt;

final class InputCountWatcher extends Lambda implements Function1 {
    final ReportUserInfoActivity activity;

    InputCountWatcher(ReportUserInfoActivity activity) {
        super(1);
        this.activity = activity;
    }

    @Override
    public Object invoke(Object o) {
        invoke((Editable) o);
        return Unit.INSTANCE;
    }

    public final void invoke(Editable it) {
        Intrinsics.checkParameterIsNotNull(it, "it");
        TextView tv_input_num = (TextView) activity._$_findCachedViewById(ViewIds.tv_input_num);
        Intrinsics.checkExpressionValueIsNotNull(tv_input_num, "tv_input_num");
        // Leading and trailing whitespace is not counted, so "  ab " shows "2/200"; the 200 is
        // only displayed here, not enforced.
        tv_input_num.setText(StringsKt.trim(it).length() + "/200");
    }
}

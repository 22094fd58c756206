/*
 * Text-change callback for the base report screen's input. It enables submit only when the trimmed
 * text is non-empty and shows the trimmed length out of 200 in tv_input_num.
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

final class ReportInputWatcher extends Lambda implements Function1
{
    final BaseReportActivity activity;

    ReportInputWatcher(BaseReportActivity activity) {
        super(1);
        this.activity = activity;
    }

    @Override
    public Object invoke(Object o) {
        // The cast throws ClassCastException if anything other than an Editable is passed.
        invoke((Editable) o);
        return Unit.INSTANCE;
    }

    public final void invoke(Editable it) {
        Intrinsics.checkParameterIsNotNull(it, "it");
        TextView tv_submit = (TextView)activity._$_findCachedViewById(ViewIds.tv_submit);
        Intrinsics.checkExpressionValueIsNotNull(tv_submit, "tv_submit");
        // Whitespace-only input counts as empty, so "   " keeps submit disabled and shows "0/200".
        tv_submit.setEnabled(StringsKt.trim(it).length()>0);
        TextView tv_input_num = (TextView)activity._$_findCachedViewById(ViewIds.tv_input_num);
        Intrinsics.checkExpressionValueIsNotNull(tv_input_num,"tv_input_num");
        tv_input_num.setText(StringsKt.trim(it).length() + "/200");

    }
}

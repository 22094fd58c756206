/*
 * Receives a single string and submits the report with it. It reads the et_report text, trims it,
 * and passes both values to the base activity's submitReport. The activity is reached through the
 * BackSubmitClickListener that created this callback.
 */
package com.ixveno.light.report.activity;

import android.text.Editable;
import android.widget.EditText;

import com.ixveno.light.ViewIds;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.text.StringsKt;

final class SubmitReportCallback extends Lambda implements Function1
{
    final BackSubmitClickListener backSubmitClickListener;

    SubmitReportCallback(BackSubmitClickListener backSubmitClickListener) {
        super(1);
        this.backSubmitClickListener = backSubmitClickListener;
    }

    @Override
    public Object invoke(Object o) {
        invoke((String) o);
        return Unit.INSTANCE;
    }

    public final void invoke(String it) {
        Intrinsics.checkParameterIsNotNull(it, "it");
        BaseReportActivity activity = backSubmitClickListener.activity;
        EditText etReport = (EditText)activity._$_findCachedViewById(ViewIds.et_report);
        Intrinsics.checkExpressionValueIsNotNull(etReport, "et_report");
        Editable reportText = etReport.getText();
        Intrinsics.checkExpressionValueIsNotNull(reportText, "et_report.text");
        // The text is read when the callback runs, not when it was created, and its surrounding
        // whitespace is removed.
        activity.submitReport(StringsKt.trim(reportText).toString(), it);
    }
}

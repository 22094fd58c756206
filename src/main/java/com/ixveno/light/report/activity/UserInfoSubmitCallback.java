/*
 * Receives the string produced by the image upload and submits the report with it. It reads and
 * trims the et_report text of the user-info report screen, then passes both values to that
 * screen's submitReport. The activity is reached through the UploadClickListener that created this
 * callback.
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

final class UserInfoSubmitCallback extends Lambda implements Function1
{
    final UploadClickListener uploadClickListener;

    UserInfoSubmitCallback(UploadClickListener uploadClickListener) {
        super(1);
        this.uploadClickListener = uploadClickListener;
    }

    @Override
    public Object invoke(Object o) {
        invoke((String) o);
        return Unit.INSTANCE;
    }

    public final void invoke(String it) {
        // A null result fails this check and no report is submitted.
        Intrinsics.checkParameterIsNotNull(it, "it");
        ReportUserInfoActivity activity = uploadClickListener.activity;
        EditText etReport = (EditText)activity._$_findCachedViewById(ViewIds.et_report);
        Intrinsics.checkExpressionValueIsNotNull(etReport, "et_report");
        Editable reportText = etReport.getText();
        Intrinsics.checkExpressionValueIsNotNull(reportText, "et_report.text");
        // The input is read at completion time, so edits made while images uploaded are included,
        // without surrounding whitespace.
        activity.submitReport(StringsKt.trim(reportText).toString(), it);
    }
}

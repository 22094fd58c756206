/*
 * Zero-argument callback that turns off the submit button of the user-info report screen; invoke
 * does the work and returns Unit so Kotlin code can use it as a function value.
 */
package com.ixveno.light.report.activity;

import android.widget.TextView;

import com.ixveno.light.ViewIds;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

final class DisableSubmitAction extends Lambda implements Function0 {
    final ReportUserInfoActivity activity;

    DisableSubmitAction(ReportUserInfoActivity activity) {
        super(0);
        this.activity = activity;
    }

    @Override
    public Object invoke() {
        disableSubmit();
        return Unit.INSTANCE;
    }

    public final void disableSubmit(){
        // The cached view lookup must find the button; a null result fails the check below with
        // the name tv_submit.
        TextView tv_submit = (TextView)activity._$_findCachedViewById(ViewIds.tv_submit);
        Intrinsics.checkExpressionValueIsNotNull(tv_submit,"tv_submit");
        tv_submit.setEnabled(false);
    }
}

/*
 * Zero-argument callback that syncs the user-info report submit button with the activity's reason
 * selection, enabling it only when getReasonSelected returns true.
 */
package com.ixveno.light.report.activity;

import android.widget.TextView;

import com.ixveno.light.ViewIds;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

final class SubmitEnabledAction extends Lambda implements Function0 {
    final ReportUserInfoActivity activity;

    SubmitEnabledAction(ReportUserInfoActivity activity) {
        super(0);
        this.activity = activity;
    }

    @Override
    public Object invoke() {
        updateSubmitEnabled();
        return Unit.INSTANCE;
    }

    public final void updateSubmitEnabled(){
        TextView tv_submit = (TextView)activity._$_findCachedViewById(ViewIds.tv_submit);
        Intrinsics.checkExpressionValueIsNotNull(tv_submit,"tv_submit");
        // The state is recomputed from the activity on each call rather than tracked here, so this
        // must be called again after the selection changes.
        tv_submit.setEnabled(activity.getReasonSelected());
    }
}

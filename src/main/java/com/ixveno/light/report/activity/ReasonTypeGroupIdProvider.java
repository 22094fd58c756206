/*
 * Reads the GROUP_ID intent extra for ReportTeamReasonTypeActivity's lazy group id, boxing it as
 * an Integer because invoke returns Object.
 */
package com.ixveno.light.report.activity;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

final class ReasonTypeGroupIdProvider extends Lambda implements Function0 {

    @Override
    public Object invoke() {
        return Integer.valueOf(this.getGroupId());
    }

    final ReportTeamReasonTypeActivity activity;
    public final int getGroupId() {
        // Yields 0 when the extra is absent.
        return activity.getIntent().getIntExtra("GROUP_ID", 0);
    }

    ReasonTypeGroupIdProvider(ReportTeamReasonTypeActivity activity) {
        super(0);
        this.activity = activity;
    }
}

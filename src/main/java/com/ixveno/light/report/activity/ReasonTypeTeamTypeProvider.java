/*
 * Reads the TEAM_TYPE intent extra for ReportTeamReasonTypeActivity's lazy team type, boxed as an
 * Integer because invoke returns Object.
 */
package com.ixveno.light.report.activity;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

final class ReasonTypeTeamTypeProvider extends Lambda implements Function0{

    @Override
    public Object invoke() {
        return Integer.valueOf(this.getTeamType());
    }

    final ReportTeamReasonTypeActivity activity;
    public final int getTeamType() {
        // Falls back to 1, not 0, when the extra is absent.
        return activity.getIntent().getIntExtra("TEAM_TYPE", 1);
    }

    ReasonTypeTeamTypeProvider(ReportTeamReasonTypeActivity activity) {
        super(0);
        this.activity = activity;
    }
}

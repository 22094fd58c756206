/*
 * Reads the team_id string extra from the starting intent for ReportTeamReasonTypeActivity's lazy
 * team id; the result is null when that extra was never put.
 */
package com.ixveno.light.report.activity;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

final class ReasonTypeTeamIdProvider extends Lambda<String> implements Function0<String> {

    final ReportTeamReasonTypeActivity activity;
    @Override
    public final String invoke() {
        return activity.getIntent().getStringExtra("team_id");
    }

    ReasonTypeTeamIdProvider(ReportTeamReasonTypeActivity activity) {
        super(0);
        this.activity = activity;
    }
}

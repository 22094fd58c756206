/*
 * Reads the team_name string extra from the starting intent for ReportTeamReasonTypeActivity's
 * lazy team name; the result is null when that extra was never put.
 */
package com.ixveno.light.report.activity;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

final class ReasonTypeTeamNameProvider extends Lambda<String> implements Function0<String> {

    final ReportTeamReasonTypeActivity activity;
    @Override
    public final String invoke() {
        return activity.getIntent().getStringExtra("team_name");
    }

    ReasonTypeTeamNameProvider(ReportTeamReasonTypeActivity activity) {
        super(0);
        this.activity = activity;
    }
}

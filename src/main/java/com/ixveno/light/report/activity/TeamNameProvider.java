/*
 * Lazily reads the team name from the team report screen's launching intent. The result is null
 * when the intent lacks that extra.
 */
package com.ixveno.light.report.activity;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

final class TeamNameProvider extends Lambda<String> implements Function0<String> {
   final ReportTeamActivity activity;

   TeamNameProvider(ReportTeamActivity activity) {
      super(0);
      this.activity = activity;
   }

   @Override
   public final String invoke() {
      return this.activity.getIntent().getStringExtra("team_name");
   }
}

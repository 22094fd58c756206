/*
 * Lazily supplies the team type from the team report screen's launching intent.
 */
package com.ixveno.light.report.activity;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

final class TeamTypeProvider extends Lambda implements Function0 {
   final ReportTeamActivity activity;

   TeamTypeProvider(ReportTeamActivity activity) {
      super(0);
      this.activity = activity;
   }

   @Override
   public Object invoke() {
      return this.readTeamType();
   }

   /**
    * Defaults to 1, not 0, when the intent has no TEAM_TYPE extra.
    */
   public final int readTeamType() {
      return this.activity.getIntent().getIntExtra("TEAM_TYPE", 1);
   }
}

/*
 * Lazily supplies the team type from the reason screen's launching intent.
 */
package com.ixveno.light.report.activity;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

final class ReasonTeamTypeProvider extends Lambda implements Function0 {
   final ReportTeamReasonActivity activity;

   ReasonTeamTypeProvider(ReportTeamReasonActivity activity) {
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

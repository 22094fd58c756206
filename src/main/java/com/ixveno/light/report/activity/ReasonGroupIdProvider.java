/*
 * Lazily supplies the group id from the intent that launched the reason screen.
 */
package com.ixveno.light.report.activity;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

final class ReasonGroupIdProvider extends Lambda implements Function0 {
   final ReportTeamReasonActivity activity;

   ReasonGroupIdProvider(ReportTeamReasonActivity activity) {
      super(0);
      this.activity = activity;
   }

   @Override
   public Object invoke() {
      return this.readGroupId();
   }

   /**
    * Returns 0 when the intent carries no GROUP_ID extra.
    */
   public final int readGroupId() {
      return this.activity.getIntent().getIntExtra("GROUP_ID", 0);
   }
}

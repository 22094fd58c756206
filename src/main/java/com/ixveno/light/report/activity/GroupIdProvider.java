/*
 * Lazily supplies the group id from the intent that launched the team report screen.
 */
package com.ixveno.light.report.activity;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

final class GroupIdProvider extends Lambda implements Function0 {
   final ReportTeamActivity activity;

   GroupIdProvider(ReportTeamActivity activity) {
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

/*
 * Lazily reads the reason string from the report screen's launching intent. The result is null
 * when the intent has no reason extra.
 */
package com.ixveno.light.report.activity;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

final class ReasonProvider extends Lambda<String> implements Function0<String> {
   final ReportTeamActivity activity;

   ReasonProvider(ReportTeamActivity activity) {
      super(0);
      this.activity = activity;
   }

   @Override
   public final String invoke() {
      return this.activity.getIntent().getStringExtra("reason");
   }
}

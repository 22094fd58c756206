/*
 * Finishes the team report flow. It posts an event message with code 999999 through the event bus
 * helper, then closes the report screen.
 */
package com.ixveno.light.report.activity;

import com.ixveno.lightlibrary.bean.EventMessage;
import com.ixveno.lightlibrary.util.EventBusHelper;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

final class ReportSubmitFinisher extends Lambda implements Function0 {
   final ReportTeamActivity activity;

   ReportSubmitFinisher(ReportTeamActivity activity) {
      super(0);
      this.activity = activity;
   }

   @Override
   public Object invoke() {
      this.finishReport();
      return Unit.INSTANCE;
   }

   public final void finishReport() {
      // The event is sent before finish is called, so it goes out before the screen closes.
      EventBusHelper.post(new EventMessage(999999));
      this.activity.finish();
   }
}

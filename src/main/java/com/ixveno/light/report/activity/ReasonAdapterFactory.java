/*
 * Builds the reason-list adapter on demand. Taps on each row's reason text go to
 * ReasonItemClickListener, which is given this factory so it can reach the owning activity.
 */
package com.ixveno.light.report.activity;

import com.ixveno.light.R;
import com.ixveno.light.report.adapter.ReportTeamReasonAdapter;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

final class ReasonAdapterFactory extends Lambda<ReportTeamReasonAdapter> implements Function0<ReportTeamReasonAdapter> {
   final ReportTeamReasonActivity activity;

   ReasonAdapterFactory(ReportTeamReasonActivity activity) {
      super(0);
      this.activity = activity;
   }

   @Override
   public final ReportTeamReasonAdapter invoke() {
      ReportTeamReasonAdapter adapter = new ReportTeamReasonAdapter();
      // Only child views registered here fire the child click listener below.
      adapter.addChildClickViewIds(new int[]{R.id.tv_reason});
      adapter.setOnItemChildClickListener(new ReasonItemClickListener(adapter, this));
      return adapter;
   }
}

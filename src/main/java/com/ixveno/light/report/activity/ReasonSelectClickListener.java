/*
 * Handles a tap on a reason row in the list built by MAdapterInitializer. The tapped item's title
 * becomes the activity's reason, and the flow goes on through goReportTeam, with no sub-menu
 * branch.
 */
package com.ixveno.light.report.activity;

import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemChildClickListener;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.ixveno.light.R;
import com.ixveno.light.report.adapter.ReportTeamReasonAdapter;
import com.ixveno.light.report.bean.ReportTeamBO;

import kotlin.jvm.internal.Intrinsics;

final class ReasonSelectClickListener implements OnItemChildClickListener {
   final ReportTeamReasonAdapter adapter;
   final MAdapterInitializer owner;

   ReasonSelectClickListener(ReportTeamReasonAdapter adapter, MAdapterInitializer owner) {
      this.adapter = adapter;
      this.owner = owner;
   }

   @Override
   public final void onItemChildClick(BaseQuickAdapter<?, ?> quickAdapter, View view, int position) {
      Intrinsics.checkExpressionValueIsNotNull(view, "view");
      // Only a tap on the reason text counts. Other child views do nothing.
      if (view.getId() == R.id.tv_reason) {
         ReportTeamBO item = (ReportTeamBO)this.adapter.getData().get(position);
         // A null item at the tapped position is skipped.
         if (item != null) {
            // The reason is stored first, so it is already set when goReportTeam runs.
            this.owner.activity.setMReason(item.getTitle());
            this.owner.activity.goReportTeam();
         }
      }

   }
}

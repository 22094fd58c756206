/*
 * Handles a tap on a reason row in the team reason list. A reason with a non-empty sub-menu
 * launches the type picker with the team context. Any other reason stores its title on the
 * activity and opens the report screen.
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

final class ReasonItemClickListener implements OnItemChildClickListener {
   final ReportTeamReasonAdapter adapter;
   final ReasonAdapterFactory owner;

   ReasonItemClickListener(ReportTeamReasonAdapter adapter, ReasonAdapterFactory owner) {
      this.adapter = adapter;
      this.owner = owner;
   }

   @Override
   public final void onItemChildClick(BaseQuickAdapter<?, ?> quickAdapter, View view, int position) {
      Intrinsics.checkExpressionValueIsNotNull(view, "view");
      // Taps on any other child view are ignored, even though they reach this listener.
      if (view.getId() == R.id.tv_reason) {
         ReportTeamBO item = (ReportTeamBO)this.adapter.getData().get(position);
         // A null item at the tapped position is skipped, and nothing happens.
         if (item != null) {
            // Reasons with a sub menu open the type picker, the others go straight to the report
            if (item.getSecondMenu() != null && !item.getSecondMenu().isEmpty() && item.getSecondMenu().size() > 0) {
               ReportTeamReasonTypeActivity.Companion companion = ReportTeamReasonTypeActivity.Companion;
               ReportTeamReasonActivity activity = this.owner.activity;
               int teamType = this.owner.activity.getMTeamType();
               String teamId = this.owner.activity.getMTeamId();
               // If the team id or name is null, the check throws here instead of passing null to
               // the launched screen.
               Intrinsics.checkExpressionValueIsNotNull(teamId, "mTeamId");
               int groupId = this.owner.activity.getMGroupId();
               String teamName = this.owner.activity.getMTeamName();
               Intrinsics.checkExpressionValueIsNotNull(teamName, "mTeamName");
               // The sub-menu is read again from the same adapter position, so it is the list
               // tested above.
               companion.launch(activity, teamType, teamId, groupId, teamName, ((ReportTeamBO)this.adapter.getData().get(position)).getSecondMenu());
            } else {
               // The reason is stored before goReportAct is called, so the report screen is only
               // opened once the activity holds the chosen title.
               this.owner.activity.setMReason(item.getTitle());
               this.owner.activity.goReportAct();
            }
         }
      }

   }
}

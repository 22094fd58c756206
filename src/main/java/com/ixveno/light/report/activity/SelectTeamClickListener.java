/*
 * On tap, opens the message selection screen for the current team. It forwards the team type, id,
 * group id and name from the report activity and waits for a result under request code 4098.
 */
package com.ixveno.light.report.activity;

import android.content.Intent;
import android.view.View;

import androidx.fragment.app.FragmentActivity;

final class SelectTeamClickListener implements View.OnClickListener {
   final ReportTeamActivity activity;

   SelectTeamClickListener(ReportTeamActivity activity) {
      this.activity = activity;
   }

   @Override
   public final void onClick(View view) {
      FragmentActivity host = this.activity;
      host.startActivityForResult((new Intent(host, ReportSelectTeamMessageActivity.class)).putExtra("TEAM_TYPE", this.activity.getMTeamType()).putExtra("team_id", this.activity.getMTeamId()).putExtra("GROUP_ID", this.activity.getMGroupId()).putExtra("team_name", this.activity.getMTeamName()), 4098);
   }
}

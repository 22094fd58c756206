/*
 * Click handler for the team data screen's more button and the entries of the popup it opens. One
 * listener instance drives the whole flow, and the popup it builds is stored on the activity.
 */
package com.ixveno.light.group.activity;

import android.view.Gravity;
import android.view.View;

import com.ixveno.light.R;
import com.ixveno.light.group.widget.ReportSharePopupWindow;
import com.ixveno.light.report.activity.ReportTeamReasonActivity;
import com.ixveno.lightlibrary.listener.NoDoubleClickListener;

/**
 * Handles the more-menu button and the report and share entries inside that menu.
 */
class TeamDataMoreClick extends NoDoubleClickListener {
    final TeamDataActivity activity;

    TeamDataMoreClick(TeamDataActivity teamDataActivity) {
        this.activity = teamDataActivity;
    }

    @Override
    public void onNoDoubleClick(View view) {
        int id = view.getId();
        if (id == R.id.activity_banner_next_ll) {
            if (this.activity.moreMenuPopup == null) {
                // The popup is built once and reused. It gets this listener, so tv_report and
                // tv_share clicks come back here.
                this.activity.moreMenuPopup = new ReportSharePopupWindow(this.activity, this);
            }
            // The popup is anchored to the bottom of ll_root_view with no offset.
            this.activity.moreMenuPopup.showAtLocation((View) this.activity.findViewById(R.id.ll_root_view), Gravity.BOTTOM, 0, 0);
        } else if (id == R.id.tv_report) {
            if (this.activity.moreMenuPopup != null) {
                // The menu is closed before the report screen starts, and that screen receives
                // team type, team id, group id and team name.
                this.activity.moreMenuPopup.popupWindowDismiss(this.activity);
            }
            ReportTeamReasonActivity.Companion companion = ReportTeamReasonActivity.Companion;
            TeamDataActivity teamDataActivity = this.activity;
            companion.launch(teamDataActivity, teamDataActivity.teamType, this.activity.teamId, this.activity.groupId, this.activity.teamName);
        } else if (id == R.id.tv_share) {
            // The popup is closed before the activity's share flow starts.
            this.activity.moreMenuPopup.popupWindowDismiss(this.activity);
            this.activity.onShareClick();
        }
    }
}

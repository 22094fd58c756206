/*
 * Click handler for the report dialog's cancel_tv view that dismisses that
 * PostChatRoomReportDialog and does nothing else.
 */
package com.ixveno.light.live.widget;

import android.view.View;

class ReportCancelClickListener implements View.OnClickListener {
    final PostChatRoomReportDialog reportDialog;

    ReportCancelClickListener(PostChatRoomReportDialog reportDialog) {
        this.reportDialog = reportDialog;
    }

    @Override
    public void onClick(View v) {
        reportDialog.dismiss();
    }
}

/*
 * Click handler that dismisses its PostChatRoomReportDialog on each click without passing any
 * reason to the listener.
 */
package com.ixveno.light.studyroom.widget;

import android.view.View;

class ReportDismissListener implements View.OnClickListener {
    final PostChatRoomReportDialog dialog;

    ReportDismissListener(PostChatRoomReportDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        dialog.dismiss();
    }
}

/*
 * Click handler for the fourth report reason. When the dialog has a reportListener, it dismisses
 * the dialog and then passes the string for reasonIds[3] to jubao.
 */
package com.ixveno.light.studyroom.widget;

import android.view.View;

class ReportReasonFourListener implements View.OnClickListener {
    final PostChatRoomReportDialog dialog;

    ReportReasonFourListener(PostChatRoomReportDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        // Without a listener the click does nothing and the dialog stays open.
        if (dialog.reportListener != null) {
            dialog.dismiss();
            dialog.reportListener.jubao(dialog.context.getResources().getString(dialog.reasonIds[3]));
        }
    }
}

/*
 * Handles a click on the fourth report option by closing the PostChatRoomReportDialog and passing
 * the string for reasonIds[3] to jubao.
 */
package com.ixveno.light.live.widget;

import android.view.View;

class ReportOptionFourthListener implements View.OnClickListener {
    final PostChatRoomReportDialog dialog;

    ReportOptionFourthListener(PostChatRoomReportDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onClick(View view) {
        // Without a listener the click is ignored and the dialog stays open.
        if (dialog.reportListener != null) {
            dialog.dismiss();
            dialog.reportListener.jubao(dialog.context.getResources().getString(dialog.reasonIds[3]));
        }
    }
}

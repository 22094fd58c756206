/*
 * On a click, opens the report dialog for the given question room and its user, then dismisses the
 * button dialog that hosts this listener.
 */
package com.ixveno.light.qa.dlg;

import android.view.View;

import com.ixveno.light.qa.bean.QaInfoBO;

final class ReportClickListener implements View.OnClickListener {
    final QaReportBtnDlg dlg;
    final QaInfoBO info;

    @Override
    public final void onClick(View view) {
        // The room id is turned into text before setRelateID, and the reported user comes from the
        // question's user.
        this.dlg.getMReportDlg().setType(11).setRelateID(String.valueOf(this.info.getDetail().getQuestion_room_id())).setReportedUserID(this.info.getUser().id).show();
        this.dlg.dismiss();
    }

    ReportClickListener(QaReportBtnDlg qaReportBtnDlg, QaInfoBO qaInfoBO) {
        this.dlg = qaReportBtnDlg;
        this.info = qaInfoBO;
    }
}

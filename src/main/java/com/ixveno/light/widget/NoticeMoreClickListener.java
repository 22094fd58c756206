/*
 * Click handler for a notice's more dialog: it closes that dialog and opens a report dialog for
 * the related item.
 */
package com.ixveno.light.widget;

import android.view.View;

import com.ixveno.lightlibrary.listener.NoDoubleClickListener;
import com.ixveno.lightlibrary.widget.report.ReportDlg;

class NoticeMoreClickListener extends NoDoubleClickListener {

    final NoticeMoreDialog dialog;

    @Override
    public void onNoDoubleClick(View v) {
        this.dialog.dismiss();
        // The report dialog is created once and cached on the dialog, with type 2 and the relate
        // type fixed at that point. Only the related id is refreshed on every click.
        if (dialog.reportDlg == null) {
            dialog.reportDlg = new ReportDlg(dialog.context);
            dialog.reportDlg.setType(2);
            dialog.reportDlg.setRelateType(dialog.relateType);
        }
        dialog.reportDlg.setRelateID(dialog.relatedId + "");
        dialog.reportDlg.show();
    }

    NoticeMoreClickListener(NoticeMoreDialog dialog) {
        this.dialog = dialog;
    }
}

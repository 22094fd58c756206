/*
 * Click listener that dismisses the ReportDlg it was built with, on every click.
 */
package com.ixveno.lightlibrary.widget.report;

import android.view.View;

final class ReportDlgCloseListener implements View.OnClickListener {
    final ReportDlg dialog;

    ReportDlgCloseListener(ReportDlg reportDlg) {
        this.dialog = reportDlg;
    }

    @Override
    public final void onClick(View view) {
        this.dialog.dismiss();
    }
}

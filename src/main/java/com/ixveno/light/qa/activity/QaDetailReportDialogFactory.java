/*
 * Supplies a report dialog for the detail list. Each invoke() builds a new ReportDlg bound to the
 * activity, so callers keep the first one if they need a single instance.
 */
package com.ixveno.light.qa.activity;

import com.ixveno.lightlibrary.widget.report.ReportDlg;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

final class QaDetailReportDialogFactory extends Lambda<ReportDlg> implements Function0<ReportDlg> {
    final QaDetailListActivity activity;

    @Override
    public final ReportDlg invoke() {
        return new ReportDlg(this.activity);
    }

    QaDetailReportDialogFactory(QaDetailListActivity qaDetailListActivity) {
        super(0);
        this.activity = qaDetailListActivity;
    }
}

/*
 * Builds a new report dialog each time it is invoked, using the activity held by the report-button
 * dialog that created this factory.
 */
package com.ixveno.light.qa.dlg;

import com.ixveno.lightlibrary.widget.report.ReportDlg;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

final class ReportDlgFactory extends Lambda<ReportDlg> implements Function0<ReportDlg> {
    final QaReportBtnDlg reportBtnDlg;

    @Override
    public final ReportDlg invoke() {
        return new ReportDlg(this.reportBtnDlg.getAct());
    }

    ReportDlgFactory(QaReportBtnDlg qaReportBtnDlg) {
        super(0);
        this.reportBtnDlg = qaReportBtnDlg;
    }
}

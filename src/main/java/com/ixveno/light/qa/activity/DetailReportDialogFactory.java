/*
 * Zero-argument function that builds a new QaReportBtnDlg bound to the held QaDetailActivity on
 * each invoke. Nothing is cached here.
 */
package com.ixveno.light.qa.activity;

import com.ixveno.light.qa.dlg.QaReportBtnDlg;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

final class DetailReportDialogFactory extends Lambda<QaReportBtnDlg> implements Function0<QaReportBtnDlg> {
    final QaDetailActivity activity;

    @Override
    public final QaReportBtnDlg invoke() {
        return new QaReportBtnDlg(this.activity);
    }

    DetailReportDialogFactory(QaDetailActivity activity) {
        super(0);
        this.activity = activity;
    }
}

/*
 * Zero-argument function that builds a new QaReportBtnDlg bound to the held QaRoomListActivity on
 * each invoke. Nothing is cached between calls.
 */
package com.ixveno.light.qa.activity;

import com.ixveno.light.qa.dlg.QaReportBtnDlg;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

final class RoomReportDialogFactory extends Lambda<QaReportBtnDlg> implements Function0<QaReportBtnDlg> {
    final QaRoomListActivity activity;

    @Override
    public final QaReportBtnDlg invoke() {
        return new QaReportBtnDlg(this.activity);
    }

    RoomReportDialogFactory(QaRoomListActivity activity) {
        super(0);
        this.activity = activity;
    }
}

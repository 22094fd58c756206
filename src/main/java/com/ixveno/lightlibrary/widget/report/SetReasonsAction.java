/*
 * One-argument callback bound to one ReportDlg; invoking it with a list of ReportReasonItem
 * replaces the data in that dialog's adapter.
 */
package com.ixveno.lightlibrary.widget.report;

import com.ixveno.lightlibrary.bean.ReportReasonItem;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

import java.util.List;

final class SetReasonsAction extends Lambda implements Function1 {
    final ReportDlg dialog;

    @Override
    public Object invoke(Object o) {
        // The raw cast is unchecked, so a list holding other element types is not caught here.
        invoke((List) o);
        return Unit.INSTANCE;
    }

    public final void invoke(List<ReportReasonItem> list) {
        // The list is passed straight to setNewData, replacing whatever the adapter showed before.
        this.dialog.getAdapter().setNewData(list);
    }

    SetReasonsAction(ReportDlg reportDlg) {
        super(1);
        this.dialog = reportDlg;
    }
}

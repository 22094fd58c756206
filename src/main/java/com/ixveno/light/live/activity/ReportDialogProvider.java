/*
 * Creates a new report dialog bound to LiveOpenActivity on each invoke. It keeps no reference to
 * the dialog, so reuse depends on how the caller holds the result.
 */
package com.ixveno.light.live.activity;

import com.ixveno.lightlibrary.widget.report.ReportDlg;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

final class ReportDialogProvider extends Lambda<ReportDlg> implements Function0<ReportDlg> {
    final LiveOpenActivity activity;

    @Override
    public final ReportDlg invoke() {
        ReportDlg dialog = new ReportDlg(this.activity);
        return dialog;
    }

    ReportDialogProvider(LiveOpenActivity activity) {
        super(0);
        this.activity = activity;
    }
}

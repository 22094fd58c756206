/*
 * Zero-argument factory, shared as INSTANCE, that builds a fresh ReportDlg.ReportReasonAdapter on
 * each call.
 */
package com.ixveno.lightlibrary.widget.report;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

final class ReportReasonAdapterFactory extends Lambda<ReportDlg.ReportReasonAdapter> implements Function0<ReportDlg.ReportReasonAdapter> {
    public static final ReportReasonAdapterFactory INSTANCE = new ReportReasonAdapterFactory();

    @Override
    public final ReportDlg.ReportReasonAdapter invoke() {
        return new ReportDlg.ReportReasonAdapter();
    }

    ReportReasonAdapterFactory() {
        super(0);
    }
}

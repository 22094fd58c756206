/*
 * Zero-argument callback bound to one ReportDlg; invoking it marks that dialog adapter's load-more
 * as failed.
 */
package com.ixveno.lightlibrary.widget.report;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

final class LoadMoreFailAction extends Lambda implements Function0 {
    final ReportDlg dialog;

    @Override
    public Object invoke() {
        reportLoadMoreFail();
        return Unit.INSTANCE;
    }

    public final void reportLoadMoreFail() {
        // The adapter is fetched from the dialog on each call, not cached when the action is
        // created.
        this.dialog.getAdapter().loadMoreFail();
    }

    LoadMoreFailAction(ReportDlg reportDlg) {
        super(0);
        this.dialog = reportDlg;
    }
}

/*
 * Supplies the back confirmation popup by calling the base report activity's initBackDlg, so each
 * invocation returns whatever that method builds.
 */
package com.ixveno.light.report.activity;

import com.ixveno.lightlibrary.widget.ConfirmPopupWindow;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

final class TitleViewProvider extends Lambda<ConfirmPopupWindow> implements Function0<ConfirmPopupWindow> {
    final BaseReportActivity activity;

    TitleViewProvider(BaseReportActivity activity) {
        super(0);
        this.activity = activity;
    }

    @Override
    public final ConfirmPopupWindow invoke(){
        return activity.initBackDlg();
    }
}

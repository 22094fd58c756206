/*
 * Callback passed to reportQa. It shows a fixed toast through the dialog's current activity, read
 * when the callback runs, and then dismisses the report dialog.
 */
package com.ixveno.light.qa.dlg;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

final class ReportQaCallback extends Lambda implements Function0 {
   final QaReportDlg $reportDlg;

   @Override
   public Object invoke() {
      this.invokeVoid();
      return Unit.INSTANCE;
   }

   public final void invokeVoid() {
      this.$reportDlg.getAct().showToast("举报成功", true);
      this.$reportDlg.dismiss();
   }

   ReportQaCallback(QaReportDlg reportDlg) {
      super(0);
      this.$reportDlg = reportDlg;
   }
}

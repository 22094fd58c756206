/*
 * Maps taps in QaReportDlg to report type codes and sends them through requestReport, which
 * chooses user or Q&A reporting. Only cancel dismisses the dialog here; after a report tap it
 * stays open until the report callback closes it.
 */
package com.ixveno.light.qa.dlg;

import android.view.View;

import com.ixveno.light.R;
import com.ixveno.lightlibrary.widget.DebouncedClickListener;

public final class QaReportClickListener extends DebouncedClickListener {
   final QaReportDlg reportDlg;

   QaReportClickListener(QaReportDlg reportDlg) {
      this.reportDlg = reportDlg;
   }

   @Override
   public void onNoDoubleClick(View view) {
      Integer id;
      if(view != null) {
         id = Integer.valueOf(view.getId());
      } else {
         id = null;
      }

      // Type codes by id: tv_porn_reaction sends 1, tv_advert 2, tv_low 3 and tv_discriminate 4.
      // Any other id, or a null view, sends no report.
      if(id == null || id.intValue() != R.id.tv_porn_reaction) {
         if(id == null || id.intValue() != R.id.tv_advert) {
            if(id == null || id.intValue() != R.id.tv_low) {
               if(id != null && id.intValue() == R.id.tv_discriminate) {
                  this.reportDlg.requestReport(4);
                  return;
               }

               if(id != null && id.intValue() == R.id.tv_cancel) {
                  this.reportDlg.dismiss();
               }
            } else {
               this.reportDlg.requestReport(3);
            }
         } else {
            this.reportDlg.requestReport(2);
         }
      } else {
         this.reportDlg.requestReport(1);
      }

   }
}

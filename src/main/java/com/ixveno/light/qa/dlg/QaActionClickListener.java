/*
 * Handles taps on the share and close items of QaActionPopup, with double taps filtered by its
 * base class. Share runs the popup's share callback straight away. Close shows the lazily built
 * confirm popup with a ConfirmCallback attached, so the close callback runs only once the user
 * confirms.
 */
package com.ixveno.light.qa.dlg;

import android.view.View;

import com.ixveno.light.R;
import com.ixveno.lightlibrary.widget.ConfirmPopupWindow;
import com.ixveno.lightlibrary.widget.DebouncedClickListener;

public final class QaActionClickListener extends DebouncedClickListener {
   final QaActionPopup actionPop;

   QaActionClickListener(QaActionPopup actionPop) {
      this.actionPop = actionPop;
   }

   @Override
   public void onNoDoubleClick(View view) {
      // The popup is dismissed on every tap before the id is checked, including unknown ids and a
      // null view.
      this.actionPop.dismiss();
      Integer id;
      if(view != null) {
         id = Integer.valueOf(view.getId());
      } else {
         id = null;
      }

      if(id == null || id.intValue() != R.id.tv_share) {
         if(id != null && id.intValue() == R.id.tv_close) {
            ConfirmPopupWindow confirmDlg = this.actionPop.getConfirmDlg();
            if(confirmDlg != null) {
               ConfirmPopupWindow.ConfirmPopupWindowBuilder builder = confirmDlg.getBuilder();
               if(builder != null) {
                  // The confirm listener is set again on each close tap; if the builder is null
                  // this step is skipped, but the dialog is still shown.
                  builder.setConfirmListener(new ConfirmCallback(this));
               }

               confirmDlg.show();
            }
         }
      } else {
         this.actionPop.onShareCallback.invoke();
      }

   }
}

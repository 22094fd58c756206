/*
 * Handles taps in the reply delete dialog, with double taps filtered by its base class. Every tap
 * dismisses the dialog first; only a tap on tv_delete then runs the dialog's onDeleteCallback. Any
 * other id, or a null view, just closes the dialog.
 */
package com.ixveno.light.qa.dlg;

import android.view.View;

import com.ixveno.light.R;
import com.ixveno.lightlibrary.widget.DebouncedClickListener;

public final class QaReplyDeleteClickListener extends DebouncedClickListener {
   final QaReplyDeleteDlg deleteDlg;

   QaReplyDeleteClickListener(QaReplyDeleteDlg deleteDlg) {
      this.deleteDlg = deleteDlg;
   }

   @Override
   public void onNoDoubleClick(View view) {
      this.deleteDlg.dismiss();
      Integer id;
      if(view != null) {
         id = Integer.valueOf(view.getId());
      } else {
         id = null;
      }

      if(id != null && id.intValue() == R.id.tv_delete) {
         this.deleteDlg.onDeleteCallback.invoke();
      }

   }
}

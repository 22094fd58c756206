/*
 * Handles taps in the share dialog, with double taps filtered by its base class. The outer test is
 * true only when the id is none of the six share items, and a null view passes it. Inside it, only
 * tv_cancel has an effect, which is to dismiss the share dialog.
 */
package com.ixveno.light.qa.dlg;

import android.view.View;

import com.ixveno.light.R;
import com.ixveno.lightlibrary.widget.DebouncedClickListener;

public final class ShareClickListener extends DebouncedClickListener {
   final ShareDlg shareDlg;

   ShareClickListener(ShareDlg shareDlg) {
      this.shareDlg = shareDlg;
   }

   @Override
   public void onNoDoubleClick(View view) {
      Integer id;
      if(view != null) {
         id = Integer.valueOf(view.getId());
      } else {
         id = null;
      }

      if((id == null || id.intValue() != R.id.tv_share_fans) && (id == null || id.intValue() != R.id.tv_share_weChat) && (id == null || id.intValue() != R.id.tv_share_weChat_moments) && (id == null || id.intValue() != R.id.tv_share_qq) && (id == null || id.intValue() != R.id.tv_share_qq_zone) && (id == null || id.intValue() != R.id.tv_share_weibo)) {
         if(id != null && id.intValue() == R.id.tv_cancel) {
            this.shareDlg.dismiss();
         }
      }

   }
}

/*
 * Handles a click on the share popup's cl_qq view by passing type 4, the SHARE_QQ code, to the
 * popup's listener.
 */
package com.ixveno.light.live.widget;

import android.view.View;
import android.view.View.OnClickListener;

import kotlin.jvm.functions.Function1;

final class QqClickListener implements OnClickListener {
   final LiveSharePopupWindow sharePopup;

   @Override
   public final void onClick(View it) {
      // Skipped when no listener is set; the popup is dismissed first, then the listener runs.
      if (this.sharePopup.getListener() != null) {
         this.sharePopup.dismiss();
         Function1 listener = this.sharePopup.getListener();
         Integer type = 4;
         listener.invoke(type);
      }
   }

   QqClickListener(LiveSharePopupWindow sharePopup) {
      this.sharePopup = sharePopup;
   }
}

/*
 * Handles a click on the share popup's cl_qqzone view by passing type 3, the SHARE_QQ_ZONE code,
 * to the popup's listener.
 */
package com.ixveno.light.live.widget;

import android.view.View;
import android.view.View.OnClickListener;

import kotlin.jvm.functions.Function1;

final class QzoneClickListener implements OnClickListener {
   final LiveSharePopupWindow sharePopup;

   @Override
   public final void onClick(View it) {
      // With no listener the click does nothing; otherwise the popup closes before the callback.
      if (this.sharePopup.getListener() != null) {
         this.sharePopup.dismiss();
         Function1 listener = this.sharePopup.getListener();
         Integer type = 3;
         listener.invoke(type);
      }
   }

   QzoneClickListener(LiveSharePopupWindow sharePopup) {
      this.sharePopup = sharePopup;
   }
}

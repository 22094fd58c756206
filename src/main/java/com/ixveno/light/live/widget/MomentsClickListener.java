/*
 * Handles a click on the share popup's cl_pgy view by passing type 2, the SHARE_MOMENTS code, to
 * the popup's listener.
 */
package com.ixveno.light.live.widget;

import android.view.View;
import android.view.View.OnClickListener;

import kotlin.jvm.functions.Function1;

final class MomentsClickListener implements OnClickListener {
   final LiveSharePopupWindow sharePopup;

   @Override
   public final void onClick(View it) {
      // Without a listener the click is ignored; otherwise the popup closes before the listener is
      // invoked.
      if (this.sharePopup.getListener() != null) {
         this.sharePopup.dismiss();
         Function1 listener = this.sharePopup.getListener();
         Integer type = 2;
         listener.invoke(type);
      }
   }

   MomentsClickListener(LiveSharePopupWindow sharePopup) {
      this.sharePopup = sharePopup;
   }
}

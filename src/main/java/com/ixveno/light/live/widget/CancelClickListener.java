/*
 * Click handler for the share popup's tv_cancel view that only dismisses the popup, with no call
 * to its listener.
 */
package com.ixveno.light.live.widget;

import android.view.View;
import android.view.View.OnClickListener;

final class CancelClickListener implements OnClickListener {
   final LiveSharePopupWindow sharePopup;

   @Override
   public final void onClick(View it) {
      this.sharePopup.dismiss();
   }

   CancelClickListener(LiveSharePopupWindow sharePopup) {
      this.sharePopup = sharePopup;
   }
}

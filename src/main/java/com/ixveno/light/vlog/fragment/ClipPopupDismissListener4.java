/*
 * Popup dismiss listener that passes false to the clip fragment's mOnPopShowChanged callback, so
 * the fragment learns the popup is no longer shown.
 */
package com.ixveno.light.vlog.fragment;

import android.widget.PopupWindow;

final class ClipPopupDismissListener4 implements PopupWindow.OnDismissListener {
   final ClipFragment fragment;

   ClipPopupDismissListener4(ClipFragment fragment) {
      this.fragment = fragment;
   }

   @Override
   public final void onDismiss() {
      this.fragment.mOnPopShowChanged.invoke(false);
   }
}

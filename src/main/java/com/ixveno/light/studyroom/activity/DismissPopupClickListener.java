/*
 * Closes the owner's popup window when a debounced click arrives; it does nothing if the popup is
 * null or already hidden.
 */
package com.ixveno.light.studyroom.activity;

import android.view.View;

import com.ixveno.lightlibrary.widget.DebouncedClickListener;

class DismissPopupClickListener extends DebouncedClickListener {
   final LiveRoomMsgObserver helper;

   DismissPopupClickListener(LiveRoomMsgObserver observer) {
      super();
      helper = observer;
   }

   @Override
   public void onNoDoubleClick(View view) {
      if(helper.owner.popupWindow != null && helper.owner.popupWindow.isShowing()) {
         helper.owner.popupWindow.dismiss();
      }

   }
}

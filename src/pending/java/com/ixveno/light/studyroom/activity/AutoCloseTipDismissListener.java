package com.ixveno.light.studyroom.activity;

import android.view.View;

class AutoCloseTipDismissListener implements View.OnClickListener {
   final LiveRoomMsgObserver helper;

   AutoCloseTipDismissListener(LiveRoomMsgObserver observer) {
      helper = observer;
   }

   @Override
   public void onClick(View view) {
      // The flag is set first, so updateState and handleConfirm run with it already true.
      helper.outer.confirmed = true;
      helper.outer.updateState();
      helper.outer.handleConfirm();
   }
}

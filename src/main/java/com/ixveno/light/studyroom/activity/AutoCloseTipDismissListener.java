package com.ixveno.light.studyroom.activity;

import android.view.View;

class AutoCloseTipDismissListener implements View.OnClickListener {
   final LiveRoomMsgObserver helper;

   AutoCloseTipDismissListener(LiveRoomMsgObserver observer) {
      helper = observer;
   }

   @Override
   public void onClick(View view) {
      // The flag is set first, so onRoomClosed and finishTimingOrLeave run with it already true.
      helper.owner.isRoomClosed = true;
      helper.owner.onRoomClosed();
      helper.owner.finishTimingOrLeave();
   }
}

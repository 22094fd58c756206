/*
 * Debounced click dispatcher for the live room screen. It matches the clicked view's id against
 * the room's buttons and forwards most of them to the activity's event handler. Login is checked
 * only before the message input opens, and the room's mic state gates talk toggling. An id that
 * matches none of the buttons does nothing.
 */
package com.ixveno.light.studyroom.activity;

import android.view.Gravity;
import android.view.View;

import com.ixveno.light.R;
import com.ixveno.light.studyroom.widget.EmojiInputPopup;
import com.ixveno.lightlibrary.login.LoginUtils;
import com.ixveno.lightlibrary.widget.DebouncedClickListener;

class LiveRoomClickListener extends DebouncedClickListener {
  final LiveRoomActivity activity;

  LiveRoomClickListener(LiveRoomActivity activity) {
    this.activity = activity;
  }

  @Override
  public void onNoDoubleClick(View view) {
    int i = view.getId();
    if (i == R.id.iv_live_room_exit) {
      activity.eventHandler.exit();
    } else if (i == R.id.iv_live_room_music) {
      activity.eventHandler.showMusicPopupWindow();
    } else if (i == R.id.iv_live_room_invited) {
      activity.eventHandler.showInvitedPopupWindow();
    } else if (i == R.id.tv_msg_trigger) {
      if (LoginUtils.login(activity))
        return; 
      // Each click builds a new popup and stores it in inputDialog, replacing any earlier
      // reference. The activity is passed both as the context and as the popup's third argument.
      activity.inputDialog = new EmojiInputPopup(activity, false, activity);
      // Gravity.BOTTOM places the popup at the bottom of the root layout.
      activity.inputDialog.showAtLocation(activity.rootLayout, Gravity.BOTTOM, 0, 0);
    } else if (i == R.id.iv_talk) {
      // With micState 1, any role other than 1 gets a toast and cannot toggle its own talk state;
      // role 1 still can.
      if (1 == activity.micState && activity.userRole != 1) {
        activity.showToast(activity.getString(R.string.unmute_all_user), false);
        return;
      } 
      activity.eventHandler.switchSelfTalkAble();
    } else if (i == R.id.iv_horn) {
      activity.eventHandler.switchHorn();
    } else if (i == R.id.iv_switch) {
      activity.eventHandler.switchCamera();
    } else if (i == R.id.iv_close) {
      activity.eventHandler.showClosePopupWindow(activity.userRole);
    } else if (i == R.id.iv_live_room_share) {
      activity.eventHandler.share();
    } else if (i == R.id.iv_live_room_report) {
      activity.eventHandler.report(true);
    } else if (i != R.id.tv_send_apply_live) {
      if (i == R.id.rl_qa_horizontal || i == R.id.rl_qa_vertical)
        activity.openAnswerRoom(); 
    } else {
      activity.eventHandler.sendApplyLive();
    } 
  }
}

/*
 * Handles taps on mic-list items in the live room by view type. Type 6 opens the invite popup,
 * type 7 opens the mic member list with the watch and mic counts, and any other type opens a user
 * card.
 */
package com.ixveno.light.studyroom.activity;

import com.ixveno.light.studyroom.adapter.LiveRoomMcListAdapter;
import com.ixveno.lightlibrary.login.LoginUtils;

class LiveMcClickListener implements LiveRoomMcListAdapter.OnLiveMcItemClickListener {
  final LiveRoomActivity activity;

  LiveMcClickListener(LiveRoomActivity activity) {
    this.activity = activity;
  }

  @Override
  public void liveMcItemClick(int viewType, int userId) {
    // Any tap is dropped when LoginUtils.login returns true.
    if (LoginUtils.login(activity))
      return; 
    if (viewType != 6) {
      if (viewType != 7) {
        activity.eventHandler.showUserCardInfo(userId, false);
      } else {
        activity.eventHandler.showMicMemberAndOther(activity.watchNum, activity.mcCount);
      } 
    } else if (activity.userRole != 3) {
      activity.eventHandler.showInvitedPopupWindow();
    } 
  }
}

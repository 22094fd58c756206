/*
 * Handles the result of a recent-contacts query for MessageListActivity: it ends the refresh,
 * keeps only one-to-one sessions and pushes the list to the adapter.
 */
package com.ixveno.light.msg.activity;

import com.netease.nimlib.sdk.RequestCallbackWrapper;
import com.netease.nimlib.sdk.msg.constant.SessionTypeEnum;
import com.netease.nimlib.sdk.msg.model.RecentContact;

import java.util.ArrayList;
import java.util.List;

class RecentContactsCallback extends RequestCallbackWrapper<List<RecentContact>> {

  final MessageListActivity activity;
  RecentContactsCallback(MessageListActivity messageListActivity) {
    this.activity = messageListActivity;
  }

  @Override
  public void onResult(int code, List<RecentContact> recents, Throwable exception) {
    // Refresh stops first so the indicator ends even when the query fails and recents is null.
    activity.stopRefresh();
    if (activity.recentContacts == null) {
      activity.recentContacts = new ArrayList<>();
    }

    //只保留点对点聊天
    if (recents != null) {
      // New P2P entries are appended to any list already present; nothing here clears it, and the
      // adapter is still updated when recents is null.
      for (RecentContact rc : recents) {
        if (rc.getSessionType() == SessionTypeEnum.P2P) {
          activity.recentContacts.add(rc);
        }
      }
    }
    if (activity.adapter != null) {
      activity.adapter.setNewData(activity.recentContacts);
      activity.adapter.loadMoreComplete();
    }
  }
}

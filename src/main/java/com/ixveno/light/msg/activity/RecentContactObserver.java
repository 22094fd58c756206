/*
 * Forwards every recent-contact list delivered to onEvent straight to
 * MessageListActivity.onRecentContactsLoaded, without filtering or copying it.
 */
package com.ixveno.light.msg.activity;

import com.netease.nimlib.sdk.Observer;
import com.netease.nimlib.sdk.msg.model.RecentContact;

import java.util.List;

class RecentContactObserver implements Observer<List<RecentContact>> {

  final MessageListActivity activity;

  RecentContactObserver(MessageListActivity messageListActivity) {
    this.activity = messageListActivity;
  }

  @Override
  public void onEvent(List<RecentContact> messages) {
    activity.onRecentContactsLoaded(messages);
  }
}

/*
 * Sends a click on MessageListActivity's iv_back view to onBackPressed, so it behaves like the
 * system back key; other view ids are ignored.
 */
package com.ixveno.light.msg.activity;

import android.view.View;

import com.ixveno.light.R;
import com.ixveno.lightlibrary.listener.NoDoubleClickListener;

class MessageListBackClickListener extends NoDoubleClickListener {

  final MessageListActivity activity;

  MessageListBackClickListener(MessageListActivity messageListActivity) {
    this.activity = messageListActivity;
  }

  @Override
  public void onNoDoubleClick(View view) {
    int id = view.getId();
    if (id == R.id.iv_back) {
      activity.onBackPressed();
    }
  }
}

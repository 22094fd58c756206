/*
 * Routes a click on NimContactSelectActivity's banner back view to onBackPressed; clicks from
 * views with any other id are ignored.
 */
package com.ixveno.light.msg.activity;

import android.view.View;

import com.ixveno.light.R;
import com.ixveno.lightlibrary.listener.NoDoubleClickListener;

class ContactSelectBackListener extends NoDoubleClickListener {

  final NimContactSelectActivity activity;

  ContactSelectBackListener(NimContactSelectActivity nimContactSelectActivity) {
    this.activity = nimContactSelectActivity;
  }

  @Override
  public void onNoDoubleClick(View view) {
    int id = view.getId();
    if (id == R.id.activity_banner_back_ll) {
      activity.onBackPressed();
    }
  }
}

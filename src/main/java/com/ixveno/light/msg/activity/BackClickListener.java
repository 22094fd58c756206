/*
 * Finishes the ReportActivity it was built with when onNoDoubleClick fires; ReportActivity
 * attaches it to its iv_back view.
 */
package com.ixveno.light.msg.activity;

import android.view.View;

import com.ixveno.lightlibrary.listener.NoDoubleClickListener;

class BackClickListener extends NoDoubleClickListener {

  final ReportActivity activity;

  BackClickListener(ReportActivity reportActivity) {
    this.activity = reportActivity;
  }

  @Override
  public void onNoDoubleClick(View view) {
    activity.finish();
  }
}

/*
 * Sends a submit click on ReportActivity to submitReport, which does its own network check and
 * shows the loading state.
 */
package com.ixveno.light.msg.activity;

import android.view.View;

import com.ixveno.lightlibrary.listener.NoDoubleClickListener;

class SubmitClickListener extends NoDoubleClickListener {

  final ReportActivity activity;

  SubmitClickListener(ReportActivity reportActivity) {
    this.activity = reportActivity;
  }

  @Override
  public void onNoDoubleClick(View view) {
    activity.submitReport();
  }
}

/*
 * Opens the report dialog for one peer; the dialog is created on the first tap with type 4 and the
 * peer id as text, and is cached on the settings activity for later taps.
 */
package com.ixveno.light.msg.activity;

import android.view.View;

import com.ixveno.lightlibrary.listener.NoDoubleClickListener;
import com.ixveno.lightlibrary.widget.report.ReportDlg;

class ReportClickListener extends NoDoubleClickListener {
  final PrivateLetterSettingActivity activity;
  final long peerId;

  ReportClickListener(PrivateLetterSettingActivity activity, long peerId) {
    this.activity = activity;
    this.peerId = peerId;
  }

  @Override
  public void onNoDoubleClick(View v) {
    // Type and relate id are set only when the dialog is created, so later taps show the same
    // configured dialog.
    if (activity.reportDialog == null) {
      activity.reportDialog = new ReportDlg(this.activity);
      activity.reportDialog.setType(4);
      activity.reportDialog.setRelateID(String.valueOf(peerId));
    }
    activity.reportDialog.show();
  }
}

/*
 * Check-state callback handed to the image picker in ReportImageListener.onAdd; onCheck leaves the
 * report screen unchanged.
 */
package com.ixveno.light.msg.activity;

import com.ixveno.light.listener.OnCheckListener;

class ImageCheckListener implements OnCheckListener {

  final ReportImageListener owner;

  ImageCheckListener(ReportImageListener reportImageListener) {
    this.owner = reportImageListener;
  }

  @Override
  public void onCheck(boolean isChecked) {

  }
}

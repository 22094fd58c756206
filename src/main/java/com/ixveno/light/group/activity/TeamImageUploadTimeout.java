/*
 * Runs when an image upload in the team detail flow times out. It hides the loading indicator, and
 * if the upload is still the latest one, it also shows an upload-failed toast.
 */
package com.ixveno.light.group.activity;

import com.ixveno.light.R;
import com.ixveno.lightlibrary.bean.UploadBean;

final class TeamImageUploadTimeout implements Runnable {
  final TeamDetailUploadCallback callback;
  final UploadBean bean;

  TeamImageUploadTimeout(TeamDetailUploadCallback callback, UploadBean bean) {
    this.callback = callback;
    this.bean = bean;
  }

  @Override
  public final void run() {
    this.callback.activity.dismissLoading();
    // Comparing the bean's SN with the callback's sequence keeps timeouts of earlier uploads
    // silent.
    if (bean.getSN() == this.callback.sequence) {
      this.callback.activity.dismissLoading();
      this.callback.activity.showToast(R.string.error_upload_image_file_failed, false);
    }

  }
}

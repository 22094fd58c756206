/*
 * Runs on the UI thread after an avatar upload fails. It always dismisses the loading indicator.
 * The failure toast appears only when the bean's serial number equals the activity's uploadSn, so
 * failures of superseded uploads stay silent.
 */
package com.ixveno.light.activity;

import com.ixveno.light.R;
import com.ixveno.lightlibrary.bean.UploadBean;

class UploadFailRunnable implements Runnable {
	final AvatarUploadCallback callback;
	final UploadBean bean;

	UploadFailRunnable(AvatarUploadCallback callback, UploadBean bean) {
		this.callback = callback;
		this.bean = bean;
	}

	public void run() {
		callback.activity.dismissLoading();

		if (bean.getSN() == callback.activity.uploadSn) {

			callback.activity.dismissLoading();
			callback.activity.showToast(R.string.error_upload_image_file_failed, false);
		}
	}
}

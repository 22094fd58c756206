/*
 * Receives upload events for the avatar picked in PersonalInfoEditActivity. Failure and success
 * are each moved onto the UI thread through UploadFailRunnable or UploadSuccessRunnable, and
 * progress reports are ignored.
 */
package com.ixveno.light.activity;

import com.ixveno.lightlibrary.bean.UploadBean;
import com.ixveno.lightlibrary.upload.callback.UploadListener;

class AvatarUploadCallback implements UploadListener {
	final PersonalInfoEditActivity activity;

	AvatarUploadCallback(PersonalInfoEditActivity activity) {
		this.activity = activity;
	}

	public void onProgress(long index, int progress) {

	}

	public void uploadFail(UploadBean bean) {
		activity.runOnUiThread(new UploadFailRunnable(this, bean));
	}

	public void uploadSuccess(UploadBean bean) {
		activity.runOnUiThread(new UploadSuccessRunnable(this, bean));
	}
}

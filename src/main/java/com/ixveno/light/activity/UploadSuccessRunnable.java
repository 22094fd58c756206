/*
 * Runs on the UI thread after an avatar upload succeeds and passes the upload result to the
 * activity's handleUploadResult.
 */
package com.ixveno.light.activity;

import com.ixveno.lightlibrary.bean.UploadBean;

class UploadSuccessRunnable implements Runnable {
	final AvatarUploadCallback callback;
	final UploadBean bean;

	UploadSuccessRunnable(AvatarUploadCallback callback, UploadBean bean) {
		this.callback = callback;
		this.bean = bean;
	}

	public void run() {
		callback.activity.handleUploadResult(bean);
	}
}

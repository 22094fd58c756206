package com.ixveno.light.activity;

import com.ixveno.lightlibrary.bean.UploadBean;

class UploadSuccessRunnable implements Runnable {
	final UploadCallback2 callback;
	final UploadBean bean;

	UploadSuccessRunnable(UploadCallback2 callback, UploadBean bean) {
		this.callback = callback;
		this.bean = bean;
	}

	/**
	 * Runs on the UI thread and hands the uploaded result to the activity.
	 */
	public void run() {
		callback.activity.handleUploadResult(bean);
	}
}

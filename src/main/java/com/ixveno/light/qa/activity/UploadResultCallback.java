/*
 * Handles the cover upload result. Failure hides the loading indicator and shows a toast. Success
 * passes the uploaded file id to CreateRoomAction, which creates the room.
 */
package com.ixveno.light.qa.activity;

import com.ixveno.lightlibrary.bean.UploadBean;
import com.ixveno.lightlibrary.upload.callback.UploadListener;

public final class UploadResultCallback implements UploadListener {
	UploadResultCallback(QaCreateActivity activity, CreateRoomAction roomCreator) {
		this.activity = activity;
		this.roomCreator = roomCreator;
	}

	@Override
	public void uploadFail(UploadBean upBean) {
		this.activity.dismissLoading();
		this.activity.showToast("文件上传失败", false);
	}

	@Override
	public void uploadSuccess(UploadBean upBean) {
		// A null bean is skipped, because room creation needs its file id.
		if(upBean != null) {
			int fileId = upBean.getFileId();
			roomCreator.invoke(fileId);
		}
	}

	@Override
	public void onProgress(long currentSize, int totalSize) {
	}

	final QaCreateActivity activity;
	final CreateRoomAction roomCreator;
}

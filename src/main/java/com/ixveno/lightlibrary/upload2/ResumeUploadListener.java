/*
 * Runs the same sequential chain as the multi-file listener, but starts each next file through
 * resumeUploadMultiFiles and passes resumeIds along unchanged. Each success pops the pending head
 * and appends its file ID. The last success reports the full list.
 */
package com.ixveno.lightlibrary.upload2;

import com.ixveno.lightlibrary.bean.UploadBean;
import com.ixveno.lightlibrary.upload.callback.FileListCallback;
import com.ixveno.lightlibrary.upload.callback.UploadListener;

import java.util.List;

 class ResumeUploadListener implements UploadListener {
    private final OssUploader uploader;
    final FileListCallback callback;
    final List pendingBeans;
    final List fileIds;
    final long totalSize;
    final long uploadedSize;
    final List resumeIds;
    final UploadBean uploadBean;

    ResumeUploadListener(OssUploader uploader, FileListCallback fileListCallback, List pendingBeans, List fileIds, long totalSize, long uploadedSize, List resumeIds, UploadBean uploadBean) {
        this.uploader = uploader;
        this.callback = fileListCallback;
        this.pendingBeans = pendingBeans;
        this.fileIds = fileIds;
        this.totalSize = totalSize;
        this.uploadedSize = uploadedSize;
        this.resumeIds = resumeIds;
        this.uploadBean = uploadBean;
    }

    @Override
    public void uploadSuccess(UploadBean uploadBean) {
        this.pendingBeans.remove(0);
        this.fileIds.add(Integer.valueOf(uploadBean.getFileId()));
        if (this.pendingBeans.size() == 0) {
            this.callback.onSuccess(this.fileIds);
        } else {
            // The next call's uploadedSize adds this file's size, so progress for the next file
            // starts from the bytes already finished.
            this.uploader.resumeUploadMultiFiles(this.totalSize, this.uploadedSize + uploadBean.getSize(), this.pendingBeans, this.fileIds, this.callback, this.resumeIds);
        }
    }

    @Override
    public void uploadFail(UploadBean uploadBean) {
        // A failure ends the chain: no further upload is started, and the message carries no file
        // index.
        this.callback.onError(new Throwable("upload image failed please check it!"));
    }

    @Override
    public void onProgress(long fileSize, int progress) {
        // Example: with totalSize 800 and uploadedSize 200, a 400-byte bean at 25% gives (200 +
        // 100) / 800 * 100 = 37.5, truncated to 37.
        this.callback.onProgress((int) (((((double) this.uploadedSize) + (((double) uploadBean.getSize()) * (((double) progress) / 100.0d))) / ((double) this.totalSize)) * 100.0d));
    }
}

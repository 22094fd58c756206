/*
 * Collects file IDs from uploads running in parallel into a list aligned with beans, where 0 marks
 * a file still pending. Reports success once no zeros remain.
 */
package com.ixveno.lightlibrary.upload2;

import com.ixveno.lightlibrary.bean.UploadBean;
import com.ixveno.lightlibrary.upload.callback.FileListCallback;
import com.ixveno.lightlibrary.upload.callback.UploadListener;

import java.util.ArrayList;
import java.util.List;

 class MultiUploadListener implements UploadListener {
    private final OssUploader uploader;
    final  FileListCallback callback;
    final List beans;
    private final ArrayList fileIds;

    MultiUploadListener(OssUploader uploader, FileListCallback fileListCallback, List beans, ArrayList fileIds) {
        this.uploader = uploader;
        this.callback = fileListCallback;
        this.beans = beans;
        this.fileIds = fileIds;
    }

    @Override
    public void uploadSuccess(UploadBean uploadBean) {
        // The bean must be in beans, because indexOf returns -1 otherwise and set then throws.
        // fileIds must be prefilled with one 0 per bean.
        int indexOf = this.beans.indexOf(uploadBean);
        this.fileIds.set(indexOf, Integer.valueOf(uploadBean.getFileId()));
        // 所有文件都拿到 fileId 后才回调成功
        boolean allUploaded = true;
        // Example: fileIds [5, 0, 9] stops at index 1, so nothing is reported; [5, 7, 9] passes
        // the loop and calls onSuccess.
        int i = 0;
        while (true) {
            if (i >= this.fileIds.size()) {
                break;
            } else if (((Integer) this.fileIds.get(i)).intValue() == 0) {
                allUploaded = false;
                break;
            } else {
                i++;
            }
        }
        if (allUploaded) {
            this.callback.onSuccess(this.fileIds);
        }
    }

    @Override
    public void uploadFail(UploadBean uploadBean) {
        this.callback.onError(new Throwable("第" + this.beans.indexOf(uploadBean) + "个文件上传失败"));
    }

    @Override
    public void onProgress(long fileSize, int progress) {
        // Passes each file's own percent straight through, not a batch total.
        this.callback.onProgress(progress);
    }
}

/*
 * Receives one upload's result, with its UploadBean handed back, and its percentage progress.
 */
package com.ixveno.lightlibrary.upload.callback;

import com.ixveno.lightlibrary.bean.UploadBean;

public interface UploadListener {
    void uploadSuccess(UploadBean uploadBean);

    void uploadFail(UploadBean uploadBean);

    /**
     * 进度
     *
     * @param f 上传进度，值为0 - 100
     */
    void onProgress(long fileSize, int f);
}

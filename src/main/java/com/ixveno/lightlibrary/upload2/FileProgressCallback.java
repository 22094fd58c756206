/*
 * Turns OSS byte progress into a percentage one below the byte ratio and forwards it with the
 * fixed offset given at construction.
 */
package com.ixveno.lightlibrary.upload2;

import com.alibaba.sdk.android.oss.model.PutObjectRequest;

import com.ixveno.lightlibrary.upload.callback.UploadListener;

 class FileProgressCallback implements com.alibaba.sdk.android.oss.callback.OSSProgressCallback<PutObjectRequest> {
    private final OssUploader uploader;
    final UploadListener listener;
    private final long baseOffset;

    FileProgressCallback(OssUploader uploader, UploadListener uploadListener, long offset) {
        this.uploader = uploader;
        this.listener = uploadListener;
        this.baseOffset = offset;
    }

    @Override
    public void onProgress(PutObjectRequest request, long currentSize, long totalSize) {
        if (currentSize <= totalSize) {
            // Example: 50 of 200 bytes gives 25 - 1 = 24; a finished upload reports 99, and zero
            // bytes reports -1.
            int i = (int) (((100 * currentSize) / totalSize) - 1);
            if (listener != null) {
                listener.onProgress(baseOffset, i);
            }
        }
    }
}

/*
 * Forwards OSS byte progress as a whole percentage, always passing 0 as the size argument.
 */
package com.ixveno.lightlibrary.upload2;

import com.alibaba.sdk.android.oss.model.PutObjectRequest;

import com.ixveno.lightlibrary.upload.callback.UploadListener;

 class ImageProgressCallback implements com.alibaba.sdk.android.oss.callback.OSSProgressCallback<PutObjectRequest> {
    private final OssUploader uploader;
    private final UploadListener listener;

    ImageProgressCallback(OssUploader uploader, UploadListener uploadListener) {
        this.uploader = uploader;
        this.listener = uploadListener;
    }

    @Override
    public void onProgress(PutObjectRequest request, long currentSize, long totalSize) {
        if (currentSize <= totalSize && listener != null) {
            // Multiplying before dividing keeps integer precision: 50 of 200 bytes gives 5000 /
            // 200 = 25.
            listener.onProgress(0, (int) ((currentSize * 100) / totalSize));
        }
    }
}

package com.ixveno.lightlibrary.upload2;

import a.b.b.a.a.e.ba;

import com.ixveno.lightlibrary.upload.callback.UploadListener;

 class ImageProgressCallback implements a.b.b.a.a.a.b_2<ba> {
    private final OssUploader uploader;
    private final UploadListener listener;

    ImageProgressCallback(OssUploader uploader, UploadListener uploadListener) {
        this.uploader = uploader;
        this.listener = uploadListener;
    }

    @Override
    public void onProgress(ba request, long currentSize, long totalSize) {
        if (currentSize <= totalSize && listener != null) {
            listener.onProgress(0, (int) ((currentSize * 100) / totalSize));
        }
    }
}

package com.ixveno.lightlibrary.upload2;

import a.b.b.a.a.e.ba;

import com.ixveno.lightlibrary.upload.callback.UploadListener;

 class FileProgressCallback implements a.b.b.a.a.a.b_2<ba> {
    private final OssUploader uploader;
    final UploadListener listener;
    private final long baseOffset;

    FileProgressCallback(OssUploader uploader, UploadListener uploadListener, long offset) {
        this.uploader = uploader;
        this.listener = uploadListener;
        this.baseOffset = offset;
    }

    @Override
    public void onProgress(ba request, long currentSize, long totalSize) {
        if (currentSize <= totalSize) {
            int i = (int) (((100 * currentSize) / totalSize) - 1);
            if (listener != null) {
                listener.onProgress(baseOffset, i);
            }
        }
    }
}

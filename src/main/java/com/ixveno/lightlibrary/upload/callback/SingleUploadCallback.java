package com.ixveno.lightlibrary.upload.callback;

/**
 * Receives one upload's file ID, a failure, or its progress.
 */
public interface SingleUploadCallback {
    void onSuccess(int filedId);

    void onFail();

    void onProgress(long progress);
}

/*
 * A FileListCallback that, once a list of ids arrives, resumes an upload of filePath through
 * OssUploader2 and reports failure to the SingleUploadCallback.
 */
package com.ixveno.light.api;

import com.ixveno.lightlibrary.upload.callback.FileListCallback;
import com.ixveno.lightlibrary.upload.callback.SingleUploadCallback;
import com.ixveno.lightlibrary.upload2.OssUploader2;

import java.util.List;

import kotlin.Unit;

public final class StickerSelectableItem implements FileListCallback {

    final String filePath;
    final SingleUploadCallback callback;
    final long durationMs;

    StickerSelectableItem(String filePath, SingleUploadCallback callback, long durationMs) {
        this.filePath = filePath;
        this.callback = callback;
        this.durationMs = durationMs;
    }

    @Override
    public void onSuccess(List<Integer> data) {
        // Fails when data is null or when resumeUpload returns null; durationMs becomes whole
        // seconds by integer division, so 2500 ms becomes 2, and the first id in data is passed
        // along.
        if (data == null ||
                OssUploader2.INSTANCE.resumeUpload(filePath,3,callback,durationMs/1000,data.get(0).intValue()) == null) {
            callback.onFail();
            Unit unit = Unit.INSTANCE;
        }

    }

    @Override
    public void onError(Throwable e) {
        callback.onFail();
    }

    @Override public void onProgress(int progress) {}
}

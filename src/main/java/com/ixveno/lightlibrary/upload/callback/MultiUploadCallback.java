/*
 * Receives batch upload progress, the resulting file IDs, or a failure.
 */
package com.ixveno.lightlibrary.upload.callback;

import java.util.List;

public interface MultiUploadCallback {
    void onSuccess(List<Integer> fileIdList);
    void onFail();
    void onProgress(long progress);
}

/*
 * Reports overall progress, the collected file IDs, or an error.
 */
package com.ixveno.lightlibrary.upload.callback;

import java.util.List;

public interface FileListCallback {
    void onProgress(int percent);

    void onSuccess(List<Integer> fileIdList);

    void onError(Throwable error);
}

/*
 * Gets the progress observable before its first (0, 0) item is pushed.
 */
package com.ixveno.light.diary.upload;

public interface ObservableCallback {
    void createObservableSuccess(DataObservable<UploadProgress> observable);
}

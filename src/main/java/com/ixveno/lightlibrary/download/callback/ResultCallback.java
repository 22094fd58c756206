/*
 * Generic callback contract reporting a typed success value, an integer progress, or a failure.
 */
package com.ixveno.lightlibrary.download.callback;

public interface ResultCallback<T> {
    void onSuccess(T t);
    void onProgress(int progress);
    void onError(Throwable throwable);
}

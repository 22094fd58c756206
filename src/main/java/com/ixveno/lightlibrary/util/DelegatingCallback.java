/*
 * Forwards every result of a Void request to a wrapped raw callback unchanged (exception, failure
 * code or success value), and silently drops each result when that callback is null.
 */
package com.ixveno.lightlibrary.util;

import com.netease.nimlib.sdk.RequestCallback;

final class DelegatingCallback implements RequestCallback<Void> {
    /**
     * Raw type, so any callback can be wrapped; may be null.
     */
    final RequestCallback callback;

    DelegatingCallback(RequestCallback callback) {
        this.callback = callback;
    }

    @Override
    public void onException(Throwable throwable) {
        if (callback != null) {
            callback.onException(throwable);
        }
    }

    @Override
    public void onFailed(int code) {
        if (callback != null) {
            callback.onFailed(code);
        }
    }

    @Override
    public void onSuccess(Void aVoid) {
        if (callback != null) {
            callback.onSuccess(aVoid);
        }
    }
}

// Stand-in for the NetEase NIM SDK (com.netease.nimlib): no registry serves it at a version that
// matches the code (the served 3.2.0 lacks classes that the code calls).
// Outcome of a call the hub has already carried out; setCallback hands it to the callback on the
// main thread, as the SDK does.
package com.netease.nimlib.sdk;

public final class AbortableFuture<T> {
    private final int code;
    private final T result;

    AbortableFuture(int code, T result) {
        this.code = code;
        this.result = result;
    }

    public void setCallback(final RequestCallback<T> callback) {
        if (callback == null) {
            return;
        }
        NimHub.post(new Runnable() {
            @Override
            public void run() {
                if (code == NimHub.CODE_OK) {
                    callback.onSuccess(result);
                } else {
                    callback.onFailed(code);
                }
            }
        });
    }
}

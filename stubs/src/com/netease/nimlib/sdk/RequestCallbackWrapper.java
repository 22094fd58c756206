// Stand-in for the NetEase NIM SDK (com.netease.nimlib): no registry serves it at a version that
// matches the code (the served 3.2.0 lacks classes that the code calls).
// Folds the three outcomes of a call into one onResult(code, result, exception).
package com.netease.nimlib.sdk;

public abstract class RequestCallbackWrapper<T> implements RequestCallback<T> {

    public abstract void onResult(int code, T result, Throwable exception);

    @Override
    public void onSuccess(T param) {
        onResult(NimHub.CODE_OK, param, null);
    }

    @Override
    public void onFailed(int code) {
        onResult(code, null, null);
    }

    @Override
    public void onException(Throwable exception) {
        onResult(NimHub.CODE_EXCEPTION, null, exception);
    }
}

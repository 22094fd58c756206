package com.ixveno.lightlibrary.net;

import com.ixveno.lightlibrary.base.BaseActivity;
import com.ixveno.lightlibrary.http.BaseObserver;

/**
 * Observer whose subclasses override only what they need. When made for a screen, the screen's
 * loading dialog is dismissed once the request ends either way.
 */
public class ApiCallback<T> extends BaseObserver<T> {
    private final BaseActivity activity;

    public ApiCallback() {
        this(null);
    }

    public ApiCallback(BaseActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess(T t) {
    }

    @Override
    public void onError(Throwable e) {
        dismissLoading();
        super.onError(e);
    }

    @Override
    public void onComplete() {
        dismissLoading();
    }

    private void dismissLoading() {
        if (activity != null) {
            activity.dismissLoading();
        }
    }
}

package com.ixveno.lightlibrary.http;

import android.text.TextUtils;
import android.util.Log;

import com.ixveno.lightlibrary.BaseApplication;
import com.ixveno.lightlibrary.bean.BaseBean;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

/**
 * Observer of one backend call. A response whose BaseBean result is false goes to
 * onError(errorCode, errorMsg), any other response to onSuccess. A transport failure (no network,
 * timeout, bad response) goes to onError(0, message). The default onError(int, String) shows the
 * message as a toast.
 */
public abstract class BaseObserver<T> implements Observer<T> {

    protected abstract void onSuccess(T t);

    protected void onError(int errorCode, String errorMsg) {
        if (BaseApplication.app == null) {
            return;
        }
        BaseApplication.app.showToast(TextUtils.isEmpty(errorMsg) ? "请求失败，请稍后重试" : errorMsg, false);
    }

    @Override
    public void onSubscribe(Disposable d) {
    }

    @Override
    public void onNext(T t) {
        if (t instanceof BaseBean && !((BaseBean) t).isResult()) {
            BaseBean bean = (BaseBean) t;
            onError(bean.getErrorCode(), bean.getErrorMsg());
        } else {
            onSuccess(t);
        }
    }

    @Override
    public void onError(Throwable e) {
        Log.w("BaseObserver", "request failed", e);
        onError(0, "网络连接失败，请检查网络后重试");
    }

    @Override
    public void onComplete() {
    }
}

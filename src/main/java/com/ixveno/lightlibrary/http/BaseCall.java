package com.ixveno.lightlibrary.http;

import io.reactivex.ObservableTransformer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

/**
 * Base of the request wrappers: apiService is the Retrofit implementation of the interface named
 * by getApiServiceClass, built on the shared Retrofit instance. Some wrappers name it mService;
 * both fields hold the same object.
 */
public abstract class BaseCall<T> {
    protected T apiService;
    protected T mService;

    protected BaseCall() {
        apiService = RetrofitProvider.getRetrofit().create(getApiServiceClass());
        mService = apiService;
    }

    protected abstract Class<T> getApiServiceClass();

    /**
     * Runs the request on the io scheduler and delivers its results on the main thread.
     */
    protected <R> ObservableTransformer<R, R> schedulersTransformer() {
        return upstream -> upstream.subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }
}

/*
 * Base RxJava observer that routes each item to handleResult and any error to handleError, and
 * leaves completion as a no-op; subclasses must still implement onSubscribe.
 */
package com.ixveno.lightlibrary.download.client;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

public abstract class ResultObserver<T> implements Observer<T> {

    @Override
    public abstract void onSubscribe(Disposable disposable);

    @Override
    public void onNext(T t) {
        handleResult(t);
    }

    @Override
    public void onError(Throwable t) {
        handleError(t);
    }

    @Override
    public void onComplete() {

    }

    protected abstract void handleResult(T response);
    protected abstract void handleError(Throwable error);
}

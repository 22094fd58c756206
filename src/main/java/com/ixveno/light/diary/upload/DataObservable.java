/*
 * A minimal RxJava Observable that lets upload steps push UploadProgress values by hand. It holds
 * only the most recent subscriber, so a new subscription replaces the previous receiver, and
 * stored values are not replayed on subscribe. A null value is delivered as onError with a
 * NullPointerException, which ends the stream; the upload steps push null to signal failure.
 */
package com.ixveno.light.diary.upload;

import io.reactivex.Observable;
import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

public class DataObservable<T> extends Observable<T> {
    T value;
    ObserverDisposable<T> observer;

    public void notifyDataChange(T data) {
        this.value = data;
        // Values pushed before any subscription, or after disposal, are stored but not delivered.
        if (observer != null && !observer.isDisposed()) {
            observer.notifyDataChange(value);
        }
    }

    @Override
    protected void subscribeActual(Observer<? super T> downstream) {
        observer = new ObserverDisposable<>(downstream);
        downstream.onSubscribe(observer);
    }

    public class ObserverDisposable<T> implements Disposable {

        final Observer<? super T> downstream;

        volatile boolean disposed;

        public ObserverDisposable(Observer<? super T> actual) {
            downstream = actual;
        }

        @Override
        public void dispose() {
            disposed = true;
        }

        @Override
        public boolean isDisposed() {
            return disposed;
        }

        public void notifyDataChange(T data) {
            if (isDisposed()) {
                downstream.onComplete();
            } else {
                if (value == null) {
                    downstream.onError(new NullPointerException("data can't be null,please check it!"));
                } else {
                    downstream.onNext(data);
                }
            }
        }
    }
}

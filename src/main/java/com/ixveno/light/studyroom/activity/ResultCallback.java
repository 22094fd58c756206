/*
 * Callback contract for asynchronous results: onSuccess receives the value, onError the failure,
 * and onComplete the end of the call.
 */
package com.ixveno.light.studyroom.activity;

public interface ResultCallback<T> {

    void onComplete();

    void onSuccess(T t);

    void onError(Throwable throwable);
}

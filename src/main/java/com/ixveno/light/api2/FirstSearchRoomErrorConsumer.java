/*
 * Error adapter for firstGetSearchRoom, routing a failure of the delayed search request to the
 * caller's BaseObserver.
 */
package com.ixveno.light.api2;

import com.ixveno.light.studyroom.bean.FoundRoomInfoBean;
import com.ixveno.lightlibrary.http.BaseObserver;

import io.reactivex.functions.Consumer;

class FirstSearchRoomErrorConsumer implements Consumer<Throwable> {
    final LiveRoomApi api;
    final BaseObserver<FoundRoomInfoBean> observer;

    FirstSearchRoomErrorConsumer(LiveRoomApi api, BaseObserver<FoundRoomInfoBean> observer) {
        this.api = api;
        this.observer = observer;
    }

    @Override
    public void accept(Throwable t) {
        // Passes the throwable straight to onError, which is the only error path the observer
        // sees.
        observer.onError(t);
    }
}

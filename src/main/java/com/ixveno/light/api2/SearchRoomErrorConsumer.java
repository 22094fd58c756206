/*
 * Error adapter for getSearchRoom, sending failures of the 2000 ms delayed search request to the
 * caller's BaseObserver.
 */
package com.ixveno.light.api2;

import com.ixveno.light.studyroom.bean.FoundRoomInfoBean;
import com.ixveno.lightlibrary.http.BaseObserver;

import io.reactivex.functions.Consumer;

class SearchRoomErrorConsumer implements Consumer<Throwable> {
    final LiveRoomApi api;
    final BaseObserver<FoundRoomInfoBean> observer;

    SearchRoomErrorConsumer(LiveRoomApi api, BaseObserver<FoundRoomInfoBean> observer) {
        this.api = api;
        this.observer = observer;
    }

    @Override
    public void accept(Throwable t) {
        // Forwards the throwable unchanged to onError.
        observer.onError(t);
    }
}

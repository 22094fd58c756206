/*
 * Error half of the adapter pair that lets firstGetRoomAvatars subscribe with plain consumers
 * while still reporting to the caller's BaseObserver.
 */
package com.ixveno.light.api2;

import com.ixveno.light.studyroom.bean.FoundRoomAvatarsBean;
import com.ixveno.lightlibrary.http.BaseObserver;

import io.reactivex.functions.Consumer;

class FirstRoomAvatarsErrorConsumer implements Consumer<Throwable> {
    final LiveRoomApi api;
    final BaseObserver<FoundRoomAvatarsBean> observer;

    FirstRoomAvatarsErrorConsumer(LiveRoomApi api, BaseObserver<FoundRoomAvatarsBean> observer) {
        this.api = api;
        this.observer = observer;
    }

    @Override
    public void accept(Throwable t) throws Exception {
        // Forwards the throwable unchanged to the observer's onError.
        observer.onError(t);
    }
}

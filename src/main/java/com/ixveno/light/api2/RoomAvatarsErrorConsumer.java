/*
 * Error adapter for getRoomAvatars, the undelayed avatars request, reporting failures to the
 * caller's BaseObserver.
 */
package com.ixveno.light.api2;

import com.ixveno.light.studyroom.bean.FoundRoomAvatarsBean;
import com.ixveno.lightlibrary.http.BaseObserver;

import io.reactivex.functions.Consumer;

class RoomAvatarsErrorConsumer implements Consumer<Throwable> {
    final LiveRoomApi api;
    final BaseObserver<FoundRoomAvatarsBean> observer;

    RoomAvatarsErrorConsumer(LiveRoomApi api, BaseObserver<FoundRoomAvatarsBean> observer) {
        this.api = api;
        this.observer = observer;
    }

    @Override
    public void accept(Throwable t) throws Exception {
        // Forwards the throwable to onError without wrapping it.
        observer.onError(t);
    }
}

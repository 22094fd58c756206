/*
 * Success adapter for getRoomAvatars, passing each FoundRoomAvatarsBean to the caller's
 * BaseObserver as soon as it arrives on the main thread.
 */
package com.ixveno.light.api2;

import com.ixveno.light.studyroom.bean.FoundRoomAvatarsBean;
import com.ixveno.lightlibrary.http.BaseObserver;

import io.reactivex.functions.Consumer;

class RoomAvatarsNextConsumer implements Consumer<FoundRoomAvatarsBean> {
    final LiveRoomApi api;
    final BaseObserver<FoundRoomAvatarsBean> observer;

    RoomAvatarsNextConsumer(LiveRoomApi api, BaseObserver<FoundRoomAvatarsBean> observer) {
        this.api = api;
        this.observer = observer;
    }

    @Override
    public void accept(FoundRoomAvatarsBean bean) throws Exception {
        // Calls onNext with the bean unchanged.
        observer.onNext(bean);
    }
}

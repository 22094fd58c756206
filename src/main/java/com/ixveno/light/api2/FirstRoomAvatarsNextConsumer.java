/*
 * Success half of the adapter pair used by firstGetRoomAvatars, passing each delayed
 * FoundRoomAvatarsBean on to the caller's BaseObserver.
 */
package com.ixveno.light.api2;

import com.ixveno.light.studyroom.bean.FoundRoomAvatarsBean;
import com.ixveno.lightlibrary.http.BaseObserver;

import io.reactivex.functions.Consumer;

class FirstRoomAvatarsNextConsumer implements Consumer<FoundRoomAvatarsBean> {
    final LiveRoomApi api;
    final BaseObserver<FoundRoomAvatarsBean> observer;

    FirstRoomAvatarsNextConsumer(LiveRoomApi api, BaseObserver<FoundRoomAvatarsBean> observer) {
        this.api = api;
        this.observer = observer;
    }

    @Override
    public void accept(FoundRoomAvatarsBean bean) throws Exception {
        // Delivers the bean as received through onNext, with no filtering or conversion.
        observer.onNext(bean);
    }
}

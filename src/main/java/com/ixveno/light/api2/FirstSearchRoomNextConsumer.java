/*
 * Success adapter for firstGetSearchRoom, handing each FoundRoomInfoBean emitted after the 4000 ms
 * delay to the caller's BaseObserver.
 */
package com.ixveno.light.api2;

import com.ixveno.light.studyroom.bean.FoundRoomInfoBean;
import com.ixveno.lightlibrary.http.BaseObserver;

import io.reactivex.functions.Consumer;

class FirstSearchRoomNextConsumer implements Consumer<FoundRoomInfoBean> {
    final LiveRoomApi api;
    final BaseObserver<FoundRoomInfoBean> observer;

    FirstSearchRoomNextConsumer(LiveRoomApi api, BaseObserver<FoundRoomInfoBean> observer) {
        this.api = api;
        this.observer = observer;
    }

    @Override
    public void accept(FoundRoomInfoBean bean) {
        // Calls onNext with the bean unchanged.
        observer.onNext(bean);
    }
}

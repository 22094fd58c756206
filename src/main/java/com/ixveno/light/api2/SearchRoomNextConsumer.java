/*
 * Success adapter for getSearchRoom, handing each FoundRoomInfoBean emitted after the 2000 ms
 * delay to the caller's BaseObserver.
 */
package com.ixveno.light.api2;

import com.ixveno.light.studyroom.bean.FoundRoomInfoBean;
import com.ixveno.lightlibrary.http.BaseObserver;

import io.reactivex.functions.Consumer;

class SearchRoomNextConsumer implements Consumer<FoundRoomInfoBean> {
    final LiveRoomApi api;
    final BaseObserver<FoundRoomInfoBean> observer;

    SearchRoomNextConsumer(LiveRoomApi api, BaseObserver<FoundRoomInfoBean> observer) {
        this.api = api;
        this.observer = observer;
    }

    @Override
    public void accept(FoundRoomInfoBean bean) {
        // Calls onNext with the bean as received.
        observer.onNext(bean);
    }
}

/*
 * Observer that forwards a room-info response into the given MutableLiveData: the bean on success
 * and null on error. A single observer of the live data therefore sees both outcomes, with null
 * meaning failure.
 */
package com.ixveno.light.treehole.intercom;

import androidx.lifecycle.MutableLiveData;

import com.ixveno.light.bean.IntercomRoomInfoBean;
import com.ixveno.lightlibrary.http.BaseObserver;

class RoomInfoLiveDataSubscriber extends BaseObserver<IntercomRoomInfoBean> {
    final MutableLiveData liveData;
    final IntercomRoomRepository owner;

    RoomInfoLiveDataSubscriber(IntercomRoomRepository intercomRoomRepository, MutableLiveData mutableLiveData) {
        this.owner = intercomRoomRepository;
        this.liveData = mutableLiveData;
    }

    @Override
    public void onComplete() {
        super.onComplete();
    }

    @Override
    public void onError(Throwable th) {
        super.onError(th);
        if (this.liveData != null) {
            // setValue, unlike postValue, throws when called off the main thread, so responses
            // must arrive on the main thread.
            this.liveData.setValue(null);
        }
    }

    @Override
    public void onNext(IntercomRoomInfoBean intercomRoomInfoBean) {
        super.onNext(intercomRoomInfoBean);
        // With a null liveData, onNext and onError do nothing beyond BaseObserver's own handling.
        if (this.liveData != null) {
            this.liveData.setValue(intercomRoomInfoBean);
        }
    }

    @Override
    public void onSuccess(IntercomRoomInfoBean intercomRoomInfoBean) {
    }
}

/*
 * Forwards a room-info response to a MutableLiveData, with null on error, as
 * RoomInfoLiveDataSubscriber does. It also calls the OnEnterListener once a response has been
 * published.
 */
package com.ixveno.light.treehole.intercom;

import androidx.lifecycle.MutableLiveData;

import com.ixveno.light.bean.IntercomRoomInfoBean;
import com.ixveno.lightlibrary.http.BaseObserver;

class RoomInfoSubscriber extends BaseObserver<IntercomRoomInfoBean> {
    final MutableLiveData liveData;
    final IntercomRoomRepository.OnEnterListener listener;
    final IntercomRoomRepository owner;

    RoomInfoSubscriber(IntercomRoomRepository intercomRoomRepository, MutableLiveData mutableLiveData, IntercomRoomRepository.OnEnterListener onEnterListener) {
        this.owner = intercomRoomRepository;
        this.liveData = mutableLiveData;
        this.listener = onEnterListener;
    }

    @Override
    public void onComplete() {
        super.onComplete();
    }

    @Override
    public void onError(Throwable th) {
        super.onError(th);
        // As in onNext, setValue requires the main thread.
        if (this.liveData != null) {
            this.liveData.setValue(null);
        }
    }

    @Override
    public void onNext(IntercomRoomInfoBean intercomRoomInfoBean) {
        super.onNext(intercomRoomInfoBean);
        if (this.liveData != null) {
            this.liveData.setValue(intercomRoomInfoBean);
            // The listener runs only after setValue, so observers already hold the room info when
            // onEnter runs. A null liveData skips the listener as well, and onError does not call
            // it.
            if (this.listener != null) {
                this.listener.onEnter();
            }
        }
    }

    @Override
    public void onSuccess(IntercomRoomInfoBean intercomRoomInfoBean) {
    }
}

/*
 * Observer that copies a single request's outcome into a MutableLiveData: each emitted room bean
 * becomes the value, and an error sets the value to null, so observers must read null as failure.
 */
package com.ixveno.light.treehole.intercom;

import androidx.lifecycle.MutableLiveData;

import com.ixveno.light.bean.IntercomRoomInfoBean;
import com.ixveno.lightlibrary.http.BaseObserver;

class RandomJoinRoomObserver extends BaseObserver<IntercomRoomInfoBean> {
    final IntercomRoomRepository repository;
    final MutableLiveData liveData;

    @Override
    public void onComplete() {
        super.onComplete();
    }

    @Override
    public void onError(Throwable e) {
        super.onError(e);
        if (liveData != null) {
            // LiveData.setValue must run on the main thread; when liveData is null, the result is
            // dropped.
            liveData.setValue(null);
        }
    }

    @Override
    public void onSuccess(IntercomRoomInfoBean bean) {
    }

    @Override
    public void onNext(IntercomRoomInfoBean bean) {
        super.onNext(bean);
        // super.onNext runs before the LiveData update, so the base observer's own handling always
        // comes first.
        if (liveData != null) {
            liveData.setValue(bean);
        }
    }

    RandomJoinRoomObserver(IntercomRoomRepository repo, MutableLiveData liveData) {
        super();
        this.repository = repo;
        this.liveData = liveData;
    }
}

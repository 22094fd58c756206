/*
 * Observer that puts each emitted room bean into the given MutableLiveData and puts null there on
 * error, so a null value means the request failed.
 */
package com.ixveno.light.treehole.intercom;

import androidx.lifecycle.MutableLiveData;

import com.ixveno.light.bean.IntercomRoomInfoBean;
import com.ixveno.lightlibrary.http.BaseObserver;

class SwasBroadcastObserver extends BaseObserver<IntercomRoomInfoBean> {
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
            // setValue is a main-thread-only LiveData call; when liveData is null, the error
            // leaves no trace in it.
            liveData.setValue(null);
        }

    }

    @Override
    public void onSuccess(IntercomRoomInfoBean bean) {
    }

    @Override
    public void onNext(IntercomRoomInfoBean bean) {
        super.onNext(bean);
        // The base class sees the bean first; the LiveData is updated only when one was supplied.
        if (liveData != null) {
            liveData.setValue(bean);
        }


    }

    SwasBroadcastObserver(IntercomRoomRepository repo, MutableLiveData liveData) {
        super();
        this.repository = repo;
        this.liveData = liveData;
    }
}

/*
 * Observer that writes each room bean it receives into the given MutableLiveData and writes null
 * on error, so observers can tell failure apart from data.
 */
package com.ixveno.light.treehole.intercom;

import androidx.lifecycle.MutableLiveData;

import com.ixveno.light.bean.IntercomRoomInfoBean;
import com.ixveno.lightlibrary.http.BaseObserver;

class SwasClientObserver extends BaseObserver<IntercomRoomInfoBean> {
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
            // Null clears any earlier bean, so observers must handle a null value;
            // LiveData.setValue also requires the main thread.
            liveData.setValue(null);
        }
    }

    @Override
    public void onSuccess(IntercomRoomInfoBean bean) {
    }

    @Override
    public void onNext(IntercomRoomInfoBean bean) {
        super.onNext(bean);
        // The bean is stored after super.onNext has handled it; with no liveData, nothing is
        // stored.
        if (liveData != null) {
            liveData.setValue(bean);
        }

    }

    SwasClientObserver(IntercomRoomRepository repo, MutableLiveData liveData) {
        super();
        this.repository = repo;
        this.liveData = liveData;
    }
}

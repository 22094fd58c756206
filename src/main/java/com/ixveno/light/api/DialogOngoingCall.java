/*
 * Issues the three ongoing-activity dialog requests through the DialogOngoingService proxy that
 * BaseCall holds as apiService. Each request runs on the IO scheduler and delivers its result to
 * the caller's BaseObserver on the Android main thread. Callers get the shared instance from
 * obtain() and pass one observer per request.
 */
package com.ixveno.light.api;

import com.ixveno.light.bean.dialog.DialogOngoingLiveBean;
import com.ixveno.light.bean.dialog.DialogOngoingPayLiveBean;
import com.ixveno.light.bean.dialog.DialogOngoingStudyRoomBean;
import com.ixveno.lightlibrary.http.BaseCall;
import com.ixveno.lightlibrary.http.BaseObserver;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

public class DialogOngoingCall extends BaseCall<DialogOngoingService> {

    private static DialogOngoingCall instance;

    /**
     * Lazily creates one shared instance; the null check and the assignment happen under a lock on
     * the class, so concurrent first calls create only one object.
     */
    public static DialogOngoingCall obtain() {
        synchronized (DialogOngoingCall.class) {
            if(instance == null) {
                instance = new DialogOngoingCall();
            }
        }

        return instance;
    }

    @Override
    protected Class<DialogOngoingService> getApiServiceClass() {
        return DialogOngoingService.class;
    }


    /**正在直播*/
    public void getOngoingLive(BaseObserver<DialogOngoingLiveBean> observer) {
        // Network work and disposal run on IO threads, while observer callbacks arrive on the main
        // thread, so observers may update views directly.
        apiService.getOngoingLive()
                .subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(observer);
    }

    /**正在直播的陪练直播*/
    public void getOngoingPayLive(int domainId, BaseObserver<DialogOngoingPayLiveBean> observer) {
        apiService.getOngoingPayLive(domainId)
                .subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(observer);
    }

    /**正在学习的学习间*/
    public void getOngoingStudyRoom(long id, BaseObserver<DialogOngoingStudyRoomBean> observer) {
        apiService.getOngoingStudyRoom(id)
                .subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(observer);
    }


}

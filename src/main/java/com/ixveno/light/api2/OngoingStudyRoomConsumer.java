/*
 * Relays each ongoing-study-room bean from an RxJava stream into a BaseObserver by calling its
 * onNext.
 */
package com.ixveno.light.api2;

import com.ixveno.light.bean.dialog.DialogOngoingStudyRoomBean;

import com.ixveno.lightlibrary.http.BaseObserver;

final class OngoingStudyRoomConsumer implements io.reactivex.functions.Consumer<DialogOngoingStudyRoomBean> {
    final BaseObserver subject;

    @Override
    public final void accept(DialogOngoingStudyRoomBean dialogOngoingStudyRoomBean) {
        // Null beans are dropped silently rather than failing, so the observer gets no call for
        // them.
        if (dialogOngoingStudyRoomBean != null) {
            this.subject.onNext(dialogOngoingStudyRoomBean);
        }
    }

    OngoingStudyRoomConsumer(BaseObserver baseObserver) {
        this.subject = baseObserver;
    }
}

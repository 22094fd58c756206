/*
 * Routes each error from an RxJava stream to a BaseObserver's onError.
 */
package com.ixveno.light.api2;

import com.ixveno.lightlibrary.http.BaseObserver;

final class OngoingStudyRoomErrorConsumer implements io.reactivex.functions.Consumer<Throwable> {
    final BaseObserver subject;

    @Override
    public final void accept(Throwable th) {
        // A null throwable is ignored instead of being passed on.
        if (th != null) {
            this.subject.onError(th);
        }
    }

    OngoingStudyRoomErrorConsumer(BaseObserver baseObserver) {
        this.subject = baseObserver;
    }
}

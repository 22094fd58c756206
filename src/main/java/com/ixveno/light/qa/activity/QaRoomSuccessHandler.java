/*
 * Handles a room-list response. The refresh indicator is always dismissed first; a positive result
 * then goes to setData and a negative one to loadDataFail.
 */
package com.ixveno.light.qa.activity;

import com.ixveno.light.qa.bean.QaRoomBean;

final class QaRoomSuccessHandler extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function1 {
    final QaRoomPresenter presenter;

    @Override
    public Object invoke(Object o) {
        invoke((QaRoomBean) o);
        return kotlin.Unit.INSTANCE;
    }

    public final void invoke(QaRoomBean it) {
        kotlin.jvm.internal.Intrinsics.checkParameterIsNotNull(it, "it");
        QaRoomView view = this.presenter.getView();
        if (view != null) {
            view.dismissRefresh();
        }
        // A response can still carry a failed result, which is handled the same way as an error.
        if (it.isResult()) {
            QaRoomView view2 = this.presenter.getView();
            if (view2 != null) {
                // If no view is attached, the data is dropped.
                view2.setData(it);
                return;
            }
            return;
        }
        QaRoomView view3 = this.presenter.getView();
        if (view3 != null) {
            view3.loadDataFail();
        }
    }

    QaRoomSuccessHandler(QaRoomPresenter qaRoomPresenter) {
        super(1);
        this.presenter = qaRoomPresenter;
    }
}

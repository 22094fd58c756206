/*
 * Handles a failed room-list load: it hides the refresh indicator first and then reports the
 * failure to the view.
 */
package com.ixveno.light.qa.activity;

final class QaRoomErrorHandler extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function0 {
    final QaRoomPresenter presenter;

    @Override
    public Object invoke() {
        handleLoadError();
        return kotlin.Unit.INSTANCE;
    }

    public final void handleLoadError() {
        // The view is fetched again for each call and skipped when null.
        QaRoomView view = this.presenter.getView();
        if (view != null) {
            view.dismissRefresh();
        }
        QaRoomView view2 = this.presenter.getView();
        if (view2 != null) {
            view2.loadDataFail();
        }
    }

    QaRoomErrorHandler(QaRoomPresenter qaRoomPresenter) {
        super(0);
        this.presenter = qaRoomPresenter;
    }
}

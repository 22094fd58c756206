/*
 * Delivers the replies to a single question from the answering-room presenter to its view, and
 * reports a non-refresh failure on error.
 */
package com.ixveno.light.qa.activity;

import com.ixveno.light.qa.bean.QuestionDetailsBean;
import com.ixveno.lightlibrary.http.BaseObserver;

public final class QuestionReplyCallback extends BaseObserver<QuestionDetailsBean> {

    final AnsweringRoomPresenter presenter;

    QuestionReplyCallback(AnsweringRoomPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onSuccess(QuestionDetailsBean bean) {
        AnsweringRoomView view = AnsweringRoomPresenter.access$getMProxyView$p(this.presenter);
        // A null body becomes a NullPointerException before the view is called.
        if (bean == null) {
            kotlin.jvm.internal.Intrinsics.throwNpe();
        }
        // Only the list from the bean is passed on.
        view.getReplyDataSuccess(bean.getList());
    }

    @Override
    public void onError(int code, String errorMsg) {
        kotlin.jvm.internal.Intrinsics.checkParameterIsNotNull(errorMsg, "errorMsg");
        AnsweringRoomPresenter.access$getMProxyView$p(this.presenter).dismissLoading();
        // Reports failure with refresh=false after hiding loading, and shows no toast.
        AnsweringRoomPresenter.access$getMProxyView$p(this.presenter).getDataFail(false);
    }
}

/*
 * Delivers answering-room details to the view and marks first-page loads. On failure it shows a
 * message, hides loading and reports the failure.
 */
package com.ixveno.light.qa.activity;

import android.text.TextUtils;

import com.ixveno.light.R;
import com.ixveno.light.qa.bean.QuestionDetailsBean;
import com.ixveno.lightlibrary.http.BaseObserver;

public final class QuestionDetailsCallback extends BaseObserver<QuestionDetailsBean> {

    /**
     * Cursor the request used; 0 means a first-page load.
     */
    final long tailId;

    final AnsweringRoomPresenter presenter;

    QuestionDetailsCallback(AnsweringRoomPresenter presenter, long tailId) {
        this.presenter = presenter;
        this.tailId = tailId;
    }

    @Override
    public void onSuccess(QuestionDetailsBean bean) {
        AnsweringRoomView view = AnsweringRoomPresenter.access$getMProxyView$p(this.presenter);
        // A null body becomes a NullPointerException before the view is called.
        if (bean == null) {
            kotlin.jvm.internal.Intrinsics.throwNpe();
        }
        // tailId 0 gives refresh true; tailId 30 gives false.
        view.getDataSuccess(bean,tailId==0);
    }

    @Override
    public void onError(int code, String errorMsg) {
        kotlin.jvm.internal.Intrinsics.checkParameterIsNotNull(errorMsg, "errorMsg");
        // The server message is used when present; an empty one falls back to the generic string
        // resource.
        if (!TextUtils.isEmpty(errorMsg)) {
            AnsweringRoomPresenter.access$getMProxyView$p(this.presenter).showToast(errorMsg, false);
        } else {
            AnsweringRoomPresenter.access$getMProxyView$p(this.presenter).showToast(R.string.err_get_data, false);
        }
        // Loading is hidden before the failure is reported, and the failure flag follows the same
        // tailId rule as success.
        AnsweringRoomPresenter.access$getMProxyView$p(this.presenter).dismissLoading();
        AnsweringRoomPresenter.access$getMProxyView$p(this.presenter).getDataFail(tailId == 0);
    }
}

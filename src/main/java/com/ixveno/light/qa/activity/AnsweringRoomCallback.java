/*
 * Receives the answering-room list response and hands it to the presenter's view, telling the view
 * whether the request was a first-page load.
 */
package com.ixveno.light.qa.activity;

import com.ixveno.light.search.bean.AnsweringRoomListBean;
import com.ixveno.lightlibrary.http.BaseObserver;

public final class AnsweringRoomCallback extends BaseObserver<AnsweringRoomListBean> {

    /**
     * Cursor the request was made with; 0 marks a first-page load.
     */
    final int tailId;

    final AnsweringRoomListPresenterImpl presenter;

    AnsweringRoomCallback(AnsweringRoomListPresenterImpl answeringRoomListPresenterImpl, int i) {
        this.presenter = answeringRoomListPresenterImpl;
        this.tailId = i;
    }

    @Override
    public void onSuccess(AnsweringRoomListBean bean) {
        AnsweringRoomListView view = AnsweringRoomListPresenterImpl.access$getMProxyView$p(this.presenter);
        // A null body becomes a NullPointerException before the view is called.
        if (bean == null) {
            kotlin.jvm.internal.Intrinsics.throwNpe();
        }
        // The refresh flag comes from the cursor: tailId 0 gives true, tailId 25 gives false, so
        // the rows are appended.
        view.getDataSuccess(bean,tailId==0);
    }

    @Override
    public void onError(int code, String errorMsg) {
        kotlin.jvm.internal.Intrinsics.checkParameterIsNotNull(errorMsg, "errorMsg");
        // Always reports failure with refresh=true, whatever the cursor, and does not pass on the
        // error code or message.
        AnsweringRoomListPresenterImpl.access$getMProxyView$p(this.presenter).getDataFail(true);
    }

}

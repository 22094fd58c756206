/*
 * Loads answering-room details and the replies to a single question. Results go through
 * QuestionDetailsCallback and QuestionReplyCallback, and both reach the view through the static
 * accessor.
 */
package com.ixveno.light.qa.activity;

import com.ixveno.light.R;
import com.ixveno.light.network.QuestionRoomService;
import com.ixveno.lightlibrary.mvp.MvpPresenter;
import com.ixveno.lightlibrary.util.SystemUtils;

public final class AnsweringRoomPresenter extends MvpPresenter<AnsweringRoomView> implements AnsweringRoomPresenterApi {

    // Gives the callbacks in this package access to the inherited view field
    public static final AnsweringRoomView access$getMProxyView$p(AnsweringRoomPresenter presenter) {
        return presenter.mProxyView;
    }

    @Override
    public void getDataList(int roomInfoId, long tailId) {

        // When offline, shows a toast, hides loading and reports failure, with refresh true only
        // when tailId is 0.
        if (!SystemUtils.isNetworkAvailable()) {
            mProxyView.showToast(R.string.err_network_not_available, false);
            mProxyView.dismissLoading();
            mProxyView.getDataFail(tailId == 0);
        } else {
            QuestionRoomService.INSTANCE.enterRoom(roomInfoId, tailId, new QuestionDetailsCallback(this, tailId));
        }
    }

    @Override
    public void getDataListByID(long questionId) {
        // When offline, a reply load returns with no toast and no view update.
        if (!SystemUtils.isNetworkAvailable()) {
            return;
        }
        QuestionRoomService.INSTANCE.getReplyList(questionId, new QuestionReplyCallback(this));
    }
}

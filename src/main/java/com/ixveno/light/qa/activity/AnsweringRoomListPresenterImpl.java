/*
 * Loads the answering-room list when the device is online and reports failure locally when it is
 * not. Responses reach the view through AnsweringRoomCallback, which reads the view through the
 * static accessor.
 */
package com.ixveno.light.qa.activity;

import com.ixveno.light.R;
import com.ixveno.light.network.QuestionRoomService;
import com.ixveno.lightlibrary.mvp.MvpPresenter;
import com.ixveno.lightlibrary.util.SystemUtils;

public final class AnsweringRoomListPresenterImpl extends MvpPresenter<AnsweringRoomListView> implements AnsweringRoomListPresenter {

    // Gives the callbacks in this package access to the inherited view field
    public static final AnsweringRoomListView access$getMProxyView$p(AnsweringRoomListPresenterImpl presenter) {
        return presenter.mProxyView;
    }

    @Override
    public void getAnseringRoomList(int tailId) {
        // When offline, shows a network error toast and reports failure with refresh=false,
        // without calling the service.
        if (!SystemUtils.isNetworkAvailable()) {
            mProxyView.showToast(R.string.err_network_not_available, false);
            mProxyView.getDataFail(false);
        } else {
            // The same tailId goes to the service and to the callback, which derives the refresh
            // flag from it.
            QuestionRoomService.INSTANCE.getAnsweringRoomList(tailId, new AnsweringRoomCallback(this, tailId));
        }
    }
}

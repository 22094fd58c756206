/*
 * Requests one page of rooms from the repository, with one handler for a response and one for
 * failure, both bound to this presenter.
 */
package com.ixveno.light.qa.activity;

import com.ixveno.light.network.QaRepository;
import com.ixveno.lightlibrary.mvp.MvpPresenter;

public final class QaRoomPresenter extends MvpPresenter<QaRoomView> {
    public final void getRoomList(int mPage) {
        QaRepository.INSTANCE.getRoomList(mPage, new QaRoomSuccessHandler(this), new QaRoomErrorHandler(this));
    }
}

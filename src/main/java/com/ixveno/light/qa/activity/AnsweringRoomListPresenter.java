package com.ixveno.light.qa.activity;

import com.ixveno.lightlibrary.mvp.MvpPresenterApi;

/**
 * Presenter contract for the answering-room list, which loads one batch at a time from a tail id
 * cursor.
 */
public interface AnsweringRoomListPresenter extends MvpPresenterApi {

    void getAnseringRoomList(int tailId);
}

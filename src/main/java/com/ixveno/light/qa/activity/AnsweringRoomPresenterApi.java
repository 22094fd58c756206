/*
 * Presenter contract for loading answering room data, either by room and tail ID or by a single
 * ID.
 */
package com.ixveno.light.qa.activity;

import com.ixveno.lightlibrary.mvp.MvpPresenterApi;

public interface AnsweringRoomPresenterApi extends MvpPresenterApi {
    void getDataList(int questionRoomId, long tailID);

    void getDataListByID(long id);
}

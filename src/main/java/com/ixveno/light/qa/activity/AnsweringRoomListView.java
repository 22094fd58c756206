package com.ixveno.light.qa.activity;

import com.ixveno.light.search.bean.AnsweringRoomListBean;
import com.ixveno.lightlibrary.mvp.MvpView2;

/**
 * View callbacks for the answering-room list; refresh is true when the result belongs to a
 * first-page load.
 */
public interface AnsweringRoomListView extends MvpView2 {

    void getDataSuccess(AnsweringRoomListBean data,boolean refresh);

    void getDataFail(boolean refresh);
}

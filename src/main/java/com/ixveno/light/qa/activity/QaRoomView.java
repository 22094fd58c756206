package com.ixveno.light.qa.activity;

import com.ixveno.light.qa.bean.QaRoomBean;
import com.ixveno.lightlibrary.mvp.MvpView2;

/**
 * View callbacks for the room list; the handlers call dismissRefresh before either setData or
 * loadDataFail.
 */
public interface QaRoomView extends MvpView2 {

    void setData(QaRoomBean data);

    void loadDataFail();

    void dismissRefresh();

}

/*
 * MvpView2 view with a callback run after room info is saved.
 */
package com.ixveno.light.activity.studyRoom;

import com.ixveno.lightlibrary.mvp.MvpView2;

public interface StudyRoomView extends MvpView2 {
    void setRoomSuccess();
}

/*
 * Presenter contract for the study room list: load rooms, or enter quickly.
 */
package com.ixveno.light.studyroom.activity;

import com.ixveno.lightlibrary.mvp.IMvpPresenter;

public interface StudyRoomListView extends IMvpPresenter {
  void getRoomList(boolean refresh);
  
  void quicklyEnter();
}

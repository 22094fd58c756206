package com.ixveno.light.studyroom.activity;

import com.ixveno.lightlibrary.mvp.MvpView;

/**
 * View contract for the study-room list. refresh distinguishes a reload from the next page.
 */
public interface StudyRoomListView extends MvpView {
  void getRoomList(boolean refresh);
  
  void quicklyEnter();
}

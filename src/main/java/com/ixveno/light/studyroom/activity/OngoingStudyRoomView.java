/*
 * View contract for the ongoing study room list: it receives data or a failure, each flagged as a
 * refresh or not, and opens a chosen room.
 */
package com.ixveno.light.studyroom.activity;

import com.ixveno.light.bean.dialog.DialogOngoingStudyRoomBean;
import com.ixveno.lightlibrary.mvp.MvpView2;

public interface OngoingStudyRoomView extends MvpView2 {
  void getDataFail(boolean refresh);
  
  void jumpToStudyRoomDetailPage(int roomId, boolean quickEnter);
  
  void setNewData(DialogOngoingStudyRoomBean bean, boolean refresh);
}

package com.ixveno.light.studyroom.activity;

import com.ixveno.light.api2.StudyRoomRepository;
import com.ixveno.light.wallet.mvvm.BaseViewModel;
import com.ixveno.lightlibrary.util.SystemUtils;

import kotlin.Metadata;

@Metadata(
   bv = {1, 0, 3},
   d1 = "\0\"\n\u0002\u0018\u0002\n\u0002\u0018\u0002\n\u0002\u0018\u0002\n\u0002\u0018\u0002\n\u0002\b\u0003\n\u0002\u0010\u0002\n\0\n\u0002\u0010\b\n\u0002\b\u0004\u0018\u00002\b\u0012\u0004\u0012\u00020\u00020\u00012\u00020\u0003:\u0001\fB\r\u0012\u0006\u0010\u0004\u001a\u00020\u0002\u00a2\u0006\u0002\u0010\u0005J\u0018\u0010\u0006\u001a\u00020\u00072\u0006\u0010\b\u001a\u00020\t2\u0006\u0010\n\u001a\u00020\tH\u0016J\u0010\u0010\u000b\u001a\u00020\u00072\u0006\u0010\n\u001a\u00020\tH\u0016\u00a8\u0006\r",
   d2 = {"Lcom/ixveno/light/studyroom/activity/StudyRoomDetailViewModel;", "Lcom/ixveno/light/wallet/mvvm/BaseViewModel;", "Lcom/ixveno/light/studyroom/activity/StudyRoomDetailContract$View;", "Lcom/ixveno/light/studyroom/activity/StudyRoomDetailContract$Model;", "view", "(Lcom/ixveno/light/studyroom/activity/StudyRoomDetailContract$View;)V", "enterRoom", "", "deskNo", "", "roomId", "getStudyRoomDetail", "HasReadNoticeListener", "app_csfRelease"},
   k = 1,
   mv = {1, 1, 16}
)
public final class StudyRoomDetailViewModel extends BaseViewModel<RoomCloseDialogs> implements StudyRoomDetailView {
   public StudyRoomDetailViewModel(RoomCloseDialogs view) {
      super(view);
   }

   @Override
   public void enterRoom(int deskNo, int roomId) {
      this.getView().showLoading();
      CreateRoomCallback createRoomCallback = new CreateRoomCallback(this);
      DismissLoadingErrorHandler errorHandler = new DismissLoadingErrorHandler(this);
      StudyRoomRepository.INSTANCE.enterRoom(deskNo, roomId, "", createRoomCallback, errorHandler);
   }

   @Override
   public void getStudyRoomDetail(int roomId) {
      if(!SystemUtils.isNetworkAvailable()) {
         this.getView().getDataFail();
      } else {
         this.getView().showShareIcon();
         StudyRoomRepository.INSTANCE.getRoomPage(roomId, new StudyRoomDetailsCallback(this), new ErrorToastHandler(this));
      }

   }

   public interface HasReadNoticeListener {
      void read();

      void unread();
   }
}

package com.ixveno.light.studyroom.activity;

import com.ixveno.light.R;
import com.ixveno.light.api2.StudyRoomRepository;
import com.ixveno.light.wallet.mvvm.BaseViewModel;
import com.ixveno.lightlibrary.util.SystemUtils;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.Metadata;
import kotlin.jvm.internal.PropertyReference1Impl;
import kotlin.jvm.internal.Reflection;
import kotlin.reflect.KProperty;

@Metadata(
   bv = {1, 0, 3},
   d1 = "\0/\n\u0002\u0018\u0002\n\u0002\u0018\u0002\n\u0002\u0018\u0002\n\u0002\u0018\u0002\n\u0002\b\u0003\n\u0002\b\u0006\n\u0002\u0010\b\n\0\n\u0002\u0010\u0002\n\0\n\u0002\u0010\u000b\n\u0002\b\u0002*\u0001\u0007\u0018\u00002\b\u0012\u0004\u0012\u00020\u00020\u00012\u00020\u0003B\r\u0012\u0006\u0010\u0004\u001a\u00020\u0002\u00a2\u0006\u0002\u0010\u0005J\u0010\u0010\u000e\u001a\u00020\u000f2\u0006\u0010\u0010\u001a\u00020\u0011H\u0016J\b\u0010\u0012\u001a\u00020\u000fH\u0016R\u001b\u0010\u0006\u001a\u00020\u00078BX\u0082\u0084\u0002\u00a2\u0006\f\n\u0004\b\n\u0010\u000b\u001a\u0004\b\b\u0010\tR\u000e\u0010\f\u001a\u00020\rX\u0082\u000e\u00a2\u0006\u0002\n\0\u00a8\u0006\u0013",
   d2 = {"Lcom/ixveno/light/studyroom/activity/StudyRoomListViewModel;", "Lcom/ixveno/light/wallet/mvvm/BaseViewModel;", "Lcom/ixveno/light/studyroom/activity/StudyRoomListContract$View;", "Lcom/ixveno/light/studyroom/activity/StudyRoomListContract$Model;", "view", "(Lcom/ixveno/light/studyroom/activity/StudyRoomListContract$View;)V", "roomListCallback", "com/ixveno/light/studyroom/activity/StudyRoomListViewModel$roomListCallback$2$1", "getRoomListCallback", "()Lcom/ixveno/light/studyroom/activity/StudyRoomListViewModel$roomListCallback$2$1;", "roomListCallback$delegate", "Lkotlin/Lazy;", "tailId", "", "getRoomList", "", "isRefresh", "", "quicklyEnter", "app_csfRelease"},
   k = 1,
   mv = {1, 1, 16}
)
public final class StudyRoomListViewModel extends BaseViewModel<OngoingStudyRoomView> implements StudyRoomListView {
   static final KProperty[] delegatedProperties = {Reflection.property1(new PropertyReference1Impl(Reflection.getOrCreateKotlinClass(StudyRoomListViewModel.class), "roomListCallback", "getRoomListCallback()Lcom/ixveno/light/studyroom/activity/StudyRoomListViewModel$roomListCallback$2$1;"))};
   int tailId;
   private final Lazy roomListCallback$delegate;

   public StudyRoomListViewModel(OngoingStudyRoomView view) {
      super(view);
      this.roomListCallback$delegate = LazyKt.lazy(new OngoingRoomListFactory(this, view));
   }

   private final OngoingRoomListCallback getRoomListCallback() {
      Lazy delegate = this.roomListCallback$delegate;
      KProperty property = delegatedProperties[0];
      return (OngoingRoomListCallback)delegate.getValue();
   }

   @Override
   public void getRoomList(boolean isRefresh) {
      if(!SystemUtils.isNetworkAvailable()) {
         this.getView().showToast(R.string.net_error, false);
         this.getView().getDataFail(false);
      } else {
         if(isRefresh) {
            this.tailId = 0;
         }

         StudyRoomRepository.INSTANCE.getRoomList(this.tailId, this.getRoomListCallback());
      }

   }

   @Override
   public void quicklyEnter() {
      if(!SystemUtils.isNetworkAvailable()) {
         this.getView().dismissLoading();
         this.getView().showToast(R.string.net_error, false);
      } else {
         this.getView().showLoading();
         StudyRoomRepository.INSTANCE.quickJoinRoom(new QuickJoinSuccessHandler(this), new RoomJoinErrorHandler(this));
      }

   }
}

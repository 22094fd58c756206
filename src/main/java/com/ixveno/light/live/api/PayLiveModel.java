/*
 * Singleton client for PayLiveApi. obtain lazily creates the single instance, and
 * getApiServiceClass returns the interface class to BaseCall. Each public method casts apiService
 * to PayLiveApi, calls the matching endpoint, applies threading and subscribes an observer, and
 * all of them except exitLive use the caller's observer.
 */
package com.ixveno.light.live.api;

import com.ixveno.light.album.bean.SpLiveDetailsBean;
import com.ixveno.light.live.bean.SpLiveBean;
import com.ixveno.lightlibrary.bean.BaseBean;
import com.ixveno.lightlibrary.http.BaseCall;
import com.ixveno.lightlibrary.http.BaseObserver;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

public class PayLiveModel extends BaseCall<PayLiveApi> {
   private static PayLiveModel instance;

   /**
    * Creation is locked on the class, so two threads cannot both see null and build two instances.
    */
   public static PayLiveModel obtain() {
      synchronized (PayLiveModel.class) {
         if (instance == null) {
            instance = new PayLiveModel();
         }
      }

      return instance;
   }

   @Override
   protected Class<PayLiveApi> getApiServiceClass() {
      return PayLiveApi.class;
   }

   public void exitLive(String liveCourseId, int type) {
      ((PayLiveApi)this.apiService).exitLive(liveCourseId, type).compose(this.schedulersTransformer()).subscribe(new NoOpExitLiveCallback(this));
   }

   public void getLiveDetail(String payLiveId, int currentCourse, BaseObserver<SpLiveDetailsBean> observer) {
      ((PayLiveApi)this.apiService).getLiveDetail(payLiveId, currentCourse).compose(this.schedulersTransformer()).subscribe(observer);
   }

   public void getLiveIndex(String payLiveCourseId, int type, BaseObserver<SpLiveBean> observer) {
      ((PayLiveApi)this.apiService).getLiveIndex(payLiveCourseId, type).subscribeOn(Schedulers.io()).unsubscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(observer);
   }

   public void livePush(String roomId, BaseObserver<BaseBean> observer) {
      ((PayLiveApi)this.apiService).livePush(roomId).compose(this.schedulersTransformer()).subscribe(observer);
   }

   public void reportLiveRoomPeople(String roomId, String detail, long memberId, int type, String words, BaseObserver<BaseBean> observer) {
      ((PayLiveApi)this.apiService).reportLiveRoomPeople(roomId, detail, memberId, type, words).compose(this.schedulersTransformer()).subscribe(observer);
   }

   public void saveChatRoomMessage(String relationId, int type, String avatarFile, String nickname, String content, BaseObserver<BaseBean> observer) {
      ((PayLiveApi)this.apiService).saveChatRoomMessage(relationId, type, avatarFile, nickname, content).compose(this.schedulersTransformer()).subscribe(observer);
   }
}

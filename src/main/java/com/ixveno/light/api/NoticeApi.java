/*
 * Retrofit declarations for the notice, like, reply-forward, paid live, service and trade
 * endpoints. Every call is a form-encoded POST returning an Observable that NoticeRepository
 * schedules and subscribes.
 */
package com.ixveno.light.api;

import com.ixveno.light.bean.notice.LikeBean;
import com.ixveno.light.bean.notice.LikeUserBean;
import com.ixveno.light.bean.notice.PayLiveBean;
import com.ixveno.light.bean.notice.TradeDetailBean;
import com.ixveno.lightlibrary.bean.BaseBean;

import io.reactivex.Observable;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

public interface NoticeApi {

    /**
     * Deletes one notice chosen by its numeric id, which is sent as the notice_id field.
     */
    @FormUrlEncoded
    @POST("app-user/delete-notice")
    Observable<BaseBean> deleteNotice(@Field("notice_id") long noticeId);

    /*获取点赞消息*/
    @FormUrlEncoded
    @POST("app-user/like-notice")
    Observable<LikeBean> getLikeNotice(@Field("tail_id") long tailId);

    /*获取点赞的人列表*/
    @FormUrlEncoded
    @POST("app-user/like-list")
    Observable<LikeUserBean> getLikeUserList(@Field("notice_id") long noticeId);

    //获取订阅直播的消息
    @FormUrlEncoded
    @POST("app-pay-live/notice-list")
    Observable<PayLiveBean> getPayLiveNotice(@Field("page") int page);


    /*获取回复、转发消息*/
    @FormUrlEncoded
    @POST("app-user/reply-forward")
    Observable<LikeBean> getReplyForwardNotice(@Field("tail_id") long tailId);

    /**
     * Paged service notice list. NoticeRepository.getServiceNotice picks this endpoint when its
     * type is 0.
     */
    @FormUrlEncoded
    @POST("app-notice/notice-list")
    Observable<PayLiveBean> getServiceNotice(@Field("page") int page);

    /**
     * The trade id is sent as a string, not a number.
     */
    @FormUrlEncoded
    @POST("app-user-wallet/consume-record-detail")
    Observable<TradeDetailBean> getTradeDetail(@Field("trade_id") String tradeId);

    /**
     * Returns the same PayLiveBean type as the service list, so one observer type can take either
     * list.
     */
    @FormUrlEncoded
    @POST("app-notice/trade-notice-list")
    Observable<PayLiveBean> getTradeNotice(@Field("page") int page);
}

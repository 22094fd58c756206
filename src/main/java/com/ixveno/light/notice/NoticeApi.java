/*
 * Retrofit service of parameterless POST endpoints. Two fetch notice data: the channel list and
 * the online count. Six mark one category of unread notices as read and return a BaseBean. Each
 * returns an RxJava Observable, so no request is sent until NoticeRepository subscribes.
 */
package com.ixveno.light.notice;

import io.reactivex.Observable;

import com.ixveno.light.bean.notice.ChannelBean;
import com.ixveno.light.bean.notice.OnlineBean;
import com.ixveno.lightlibrary.bean.BaseBean;

import retrofit2.http.POST;

/**
 * Every path is relative, so requests resolve against the base URL of whatever Retrofit instance
 * builds this interface.
 */
public interface NoticeApi
{
    /**
     * 查询系统通知-渠道列表
     */
    @POST("app-notice/channel-message")
    Observable<ChannelBean> getChannelList();

    /**
     * 当前线上人数统计
     */
    @POST("app-notice/online-list")
    Observable<OnlineBean> getOnlineData();

    /**
     * 设置相册已读
     */
    @POST("app-album/channel-read")
    Observable<BaseBean> setAlbumRead();

    /**
     * 设置小助手未读为已读
     */
    @POST("app-notice/set-little-helper-notice-number-read")
    Observable<BaseBean> setHelpRead();

    /**
     * 设置付费直播间未读为已读
     */
    @POST("app-pay-live/set-pay-live-notice-number-read")
    Observable<BaseBean> setPayLiveRead();

    /**
     * 设置私信未读为已读
     */
    @POST("timing/private-message/read-all-greet")
    Observable<BaseBean> setPrivateMsgRead();

    /**
     * 通知：设置服务未读为已读
     */
    @POST("app-notice/set-service-notice-number-read")
    Observable<BaseBean> setServiceNoticeRead();

    /**
     * 设置交易通知未读为已读
     */
    @POST("app-notice/set-trade-notice-number-read")
    Observable<BaseBean> setTradeNoticeRead();
}

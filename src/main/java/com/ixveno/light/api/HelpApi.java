/*
 * Retrofit declarations for the helper notice endpoints, each returning an RxJava Observable. Only
 * the notice list sends a form-encoded page field; the reply-status and mark-read calls post with
 * no fields.
 */
package com.ixveno.light.api;

import com.ixveno.light.bean.notice.HelpNoticeBean;
import com.ixveno.light.bean.notice.HelpReplyRead;
import com.ixveno.lightlibrary.bean.BaseBean;

import io.reactivex.Observable;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

public interface HelpApi {
    /**
     * 获取通知列表
     */
    @FormUrlEncoded
    @POST("app-notice/little-helper-notice-list")
    Observable<HelpNoticeBean> getNoticeList(@Field("page") int page);

    /**
     * 获取是否有人回复
     */
    @POST("app-notice/customer-service-reply-notice")
    Observable<HelpReplyRead> getReplyIsRead();

    /**
     * 当置已读客服消息时触发
     */
    @POST("app-notice/set-customer-service-reply-notice-number-read")
    Observable<BaseBean> setReplyRead();

}

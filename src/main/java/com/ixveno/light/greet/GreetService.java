/*
 * Retrofit declarations for the greeting, block, report-related user lookup and group reminder
 * endpoints. Each method sends one form-encoded POST whose body fields are named by its @Field
 * annotations, and returns an Observable that emits the parsed response body. The paths are
 * relative, so the host comes from the Retrofit instance that builds the proxy. GreetModel
 * subscribes to these Observables.
 */
package com.ixveno.light.greet;

import io.reactivex.Observable;

import com.ixveno.light.msg.bean.GreetStatusBean;
import com.ixveno.light.msg.bean.MessageListBean;
import com.ixveno.light.msg.bean.ReminderCountBean;
import com.ixveno.light.msg.bean.UserBean;
import com.ixveno.lightlibrary.bean.BaseBean;

import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

public interface GreetService {

    /**
     * getUserByAccid
     * @param accid 用户ID
     */
    @FormUrlEncoded
    @POST("app-user/user-info-by-accid")
    Observable<UserBean> getUserByAccid(@Field("accid") String accid);

    /**
     * 招呼列表
     *
     * @param page  页数
     * @param count 数量
     */
    @FormUrlEncoded
    @POST("timing/private-message/greet-list")
    Observable<MessageListBean> getGreetList(@Field("page") int page, @Field("count") int count);

    /**
     * 删除招呼消息
     *
     * @param greetUserId 用户ID
     */
    @FormUrlEncoded
    @POST("timing/private-message/delete-greet")
    Observable<BaseBean> deleteGreetMessage(@Field("greetUserId") long greetUserId);

    /**
     * 获取招呼状态
     *
     * @param greetUserId 用户ID
     */
    @FormUrlEncoded
    @POST("timing/private-message/greet-status")
    Observable<GreetStatusBean> getGreetStatus(@Field("greetUserId") long greetUserId);

    /**
     * 回复招呼
     *
     * @param receiveUserId 用户ID
     * @param content       内容
     * @param msgId         消息ID
     */

    @FormUrlEncoded
    @POST("timing/private-message/reply-greet")
    Observable<BaseBean> replyGreet(
            @Field("receiveUserId") long receiveUserId,
            @Field("content") String content,
            @Field("msgId") String msgId);

    /**
     * 取消招呼屏蔽
     *
     * @param screenedUserId 用户ID
     */
    @FormUrlEncoded
    @POST("timing/private-message/cancel-screen")
    Observable<BaseBean> cancelShieldChat(@Field("screenedUserId") long screenedUserId);

    /**
     * 屏蔽招呼
     *
     * @param screenedUserId 用户ID
     */
    @FormUrlEncoded
    @POST("timing/private-message/screen")
    Observable<BaseBean> shieldChat(@Field("screenedUserId") long screenedUserId);

    /**
     * 读取招呼
     *
     * @param greetUserId 用户ID
     */
    @FormUrlEncoded
    @POST("timing/private-message/read-greet")
    Observable<BaseBean> readGreet(@Field("greetUserId") long greetUserId);

    /**
     * 获取提醒数
     *
     * @param groupID 群ID
     */
    @FormUrlEncoded
    @POST("soa/api-group/appLearningGroup/reminderCount")
    Observable<ReminderCountBean> getReminderCount(@Field("groupID") int groupID);

    /**
     * 减少提醒数
     *
     * @param groupID 群ID
     */
    @FormUrlEncoded
    @POST("soa/api-group/appLearningGroup/reminderCountDecrease")
    Observable<BaseBean> reminderCountDecrease(@Field("groupID") int groupID);
}

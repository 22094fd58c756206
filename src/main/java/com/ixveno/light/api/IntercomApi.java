/*
 * Declares Retrofit calls that POST to the tree hole endpoints. Each call returns an RxJava
 * Observable of the parsed bean. Only interEmptyRoom and randomEnterIntercomRoom send a body
 * field, isOccupy, which is why only those two carry @FormUrlEncoded, as Retrofit requires for
 * @Field.
 */
package com.ixveno.light.api;

import com.ixveno.light.bean.IntercomChannelListBean;
import com.ixveno.light.bean.IntercomChannelsBean;
import com.ixveno.light.bean.MoodMatchBean;
import com.ixveno.lightlibrary.bean.intercom.IntercomAutoSearchBean;
import com.ixveno.lightlibrary.bean.intercom.IntercomRoomBean;

import io.reactivex.Observable;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

/**
 * Intercom (tree hole voice channel) lookups used by IntercomRepository: channel lists, mood cards
 * and the ways of getting into a room.
 */
public interface IntercomApi {

    /**
     * 自动打开通话
     */
    @POST("soa/api-resource/shudong/automaticCall")
    Observable<IntercomAutoSearchBean> automaticCall();

    /**
     * 再次拨打
     */
    @POST("soa/api-resource/shudong/reCall")
    Observable<IntercomAutoSearchBean> reCall();

    /**
     * 对讲频道
     */
    @POST("soa/api-resource/shudong/channels")
    Observable<IntercomChannelsBean> intercomChannels();

    /**
     * Posts to channelList, a separate endpoint from intercomChannels, and reads the reply as
     * IntercomChannelListBean.
     */
    @POST("soa/api-resource/shudong/channelList")
    Observable<IntercomChannelListBean> getIntercomList();

    /**
     * 情绪匹配列表
     */
    @POST("soa/api-resource/shudong/moodMatch")
    Observable<MoodMatchBean> moodMatch();

    /**
     * 查询空房间
     */
    @FormUrlEncoded
    @POST("soa/api-resource/shudong/emptyRoom")
    Observable<IntercomRoomBean> interEmptyRoom(@Field("isOccupy") boolean isOccupy);

    /**
     * Unlike randomEnterIntercomRoom, this call sends no isOccupy field, so it posts without a
     * form body; the room comes back as the same IntercomRoomBean.
     */
    @POST("soa/api-resource/shudong/popularEnterAgoraVoiceRoom")
    Observable<IntercomRoomBean> popularEnterAgoraVoiceRoom();

    /**
     * 随机进入对讲房间
     */
    @FormUrlEncoded
    @POST("soa/api-resource/shudong/randomEnterAgoraVoiceRoom")
    Observable<IntercomRoomBean> randomEnterIntercomRoom(@Field("isOccupy") boolean isOccupy);
}

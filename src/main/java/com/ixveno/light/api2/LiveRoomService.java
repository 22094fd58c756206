/*
 * Declares Retrofit calls for the interactive live rooms. Every method is @FormUrlEncoded, POSTs
 * its @Field values as a form, and returns an RxJava Observable of the bean the reply is parsed
 * into; many replies need only BaseBean. Most calls open with userID and userKey; applyUpMic sends
 * no user fields at all. Paths fall under three prefixes, timing, soa and old-timing, and each is
 * resolved against the Retrofit base URL.
 */
package com.ixveno.light.api2;

import io.reactivex.Observable;

import com.ixveno.light.bean.LiveRoomFollowListBean;
import com.ixveno.light.group.bean.TeamStudyRoomBean;
import com.ixveno.light.studyroom.bean.ApplyListRespBean;
import com.ixveno.light.studyroom.bean.ApplyOnlineRespBean;
import com.ixveno.light.studyroom.bean.FoundRoomAvatarsBean;
import com.ixveno.light.studyroom.bean.FoundRoomInfoBean;
import com.ixveno.light.studyroom.bean.LiveRoomInfoBean;
import com.ixveno.light.studyroom.bean.LiveRoomResponseBean;
import com.ixveno.light.studyroom.bean.LiveRoomUserListBean;
import com.ixveno.light.studyroom.bean.LiverApplyBean;
import com.ixveno.light.studyroom.bean.MusicTypeListBean;
import com.ixveno.light.studyroom.bean.RoomInfoRespBean;
import com.ixveno.light.studyroom.bean.RoomUserBean;
import com.ixveno.light.studyroom.bean.RoomUserInfo;
import com.ixveno.light.studyroom.bean.RtmpUrlBean;
import com.ixveno.light.studyroom.bean.ShareLiveRoomBean;
import com.ixveno.lightlibrary.bean.BaseBean;

import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

/**
 * 音视频互动直播间，接口集合
 */
public interface LiveRoomService {

    /**
     * 创建直播间
     * @param userID      用户ID
     * @param userKey     登录授权标识
     * @param roomName    房间名
     * @param roomDescribe    房间描述
     * @param roomMemberRange 房间话数范围
     */
    @FormUrlEncoded
    @POST("timing/live-interactive/create-new-room")
    Observable<RoomInfoRespBean> creatLiveRoom(@Field("userID") int userID,
                                      @Field("userKey") String userKey,
                                      @Field("roomName") String roomName,
                                      @Field("roomDescribe") String roomDescribe,
                                      @Field("roomMemberRange") int roomMemberRange,
                                      @Field("learningTime") int learningTime,
                                      @Field("sentFriend") int sentFriend,
                                      @Field("sentGroup") int sentGroup,
                                      @Field("sendFollow") int sendFollow);

    /**
     * Pages the room list by tailID alone. No limit is sent, so the server decides the page size,
     * unlike getFollowRoomList and getGroupLiveRoomList.
     */
    @FormUrlEncoded
    @POST("timing/live-interactive/live-room-list-page")
    Observable<LiveRoomResponseBean> getLiveRooms(@Field("userID") int userID,
                                  @Field("userKey") String userKey,
                                         @Field("tailID") int tailID);

    /**
     * This call lives under product-story rather than live-interactive. It sends limit before
     * tailID; both are ints, so swapping the two arguments still compiles and sends each value
     * under the other's name.
     */
    @FormUrlEncoded
    @POST("timing/product-story/follow-online-room-list")
    Observable<LiveRoomFollowListBean> getFollowRoomList(@Field("userID") int userID,
                                                @Field("userKey") String userKey,
                                                @Field("limit") int limit,
                                         @Field("tailID") int tailID);

    /**
     * Only userID and userKey are sent, with no room ID. The response is parsed as LiverApplyBean,
     * not BaseBean.
     */
    @FormUrlEncoded
    @POST("timing/live-interactive/live-room-notice")
    Observable<LiverApplyBean> checkLiverNotice(@Field("userID") int userID,
                                       @Field("userKey") String userKey);

    /**
     * roomID is the first argument here, while most methods in this file start with userID. Both
     * are ints, so passing arguments in the usual userID-first order still compiles and silently
     * sends the user's ID as roomID. Room IDs are typed inconsistently across this interface: int
     * here and in closeRoom, but String in getRoomInfo and others. Callers holding one form must
     * convert it; an int and its decimal String produce the same form value.
     */
    @FormUrlEncoded
    @POST("timing/live-interactive/push-url")
    Observable<RtmpUrlBean> getRtmpUrl(@Field("roomID") int roomID,
                              @Field("userID") int userID,
                              @Field("userKey") String userKey);

    //获取房间信息
    @FormUrlEncoded
    @POST("soa/api-learning/liveInteractive/liveRoomInfo")
    Observable<RoomInfoRespBean> getRoomInfo(@Field("userID") int userID,
                              @Field("userKey") String userKey,
                              @Field("roomID") String roomID);

    //获取房间主播信息
    @FormUrlEncoded
    @POST("soa/api-learning/liveInteractive/getRoomUserList")
    Observable<RoomUserBean> getRoomMcList(@Field("userID") int userID,
                                  @Field("userKey") String userKey,
                                  @Field("roomID") String roomID);

    //获取房间内用户信息
    @FormUrlEncoded
    @POST("soa/api-learning/liveInteractive/getUserInfo")
    Observable<RoomUserInfo> queryUserInfo(@Field("userID") int userID,
                                  @Field("userKey") String userKey,
                                  @Field("memberID") int memberID,
                                  @Field("roomID") String roomID);


    //上报心跳包
    @FormUrlEncoded
    @POST("soa/api-learning/liveInteractive/reportHeartbeat")
    Observable<FoundRoomAvatarsBean> heartReport(@Field("userID") int userID,
                                        @Field("userKey") String userKey,
                                        @Field("learningRoomID") int learningRoomID,
                                        @Field("deskNo") int deskNo,
                                        @Field("liveRoomID") String liveRoomID);

    //申请开麦
    @FormUrlEncoded
    @POST("soa/api-learning/liveInteractive/online")
    Observable<ApplyOnlineRespBean> applyUpMic(@Field("deskNo") int deskNo,
                                      @Field("liveRoomID") int liveRoomID,
                                      @Field("learningRoomID") int learningRoomID);

    //取消申请
    @FormUrlEncoded
    @POST("timing/live-interactive/close-apply-voice")
    Observable<BaseBean> cancelApplyOnline(@Field("userID") int userID,
                                  @Field("userKey") String userKey,
                                  @Field("roomID") int roomID);

    //申请超时
    @FormUrlEncoded
    @POST("timing/live-interactive/get-out-time-apply-voice")
    Observable<BaseBean> getOutApplyOnline(@Field("userID") int userID,
                                  @Field("userKey") String userKey,
                                  @Field("roomID") int roomID);

    //申请上麦
    @FormUrlEncoded
    @POST("timing/live-interactive/apply-voice")
    Observable<ApplyOnlineRespBean> applyOnline(@Field("userID") int userID,
                                       @Field("userKey") String userKey,
                                       @Field("roomID") String roomID,
                                       @Field("sentFriend") int sentFriend,
                                       @Field("sentGroup") int sentGroup,
                                       @Field("sendFollow") int sendFollow);

    //获取上麦申请列表
    @FormUrlEncoded
    @POST("timing/live-interactive/get-room-apply-list")
    Observable<ApplyListRespBean> applyOnlineList(@Field("userID") int userID,
                                         @Field("userKey") String userKey,
                                         @Field("roomID") String roomID,
                                         @Field("page") int page,
                                         @Field("limit") int limit);

    //获取快速直播房间
    @FormUrlEncoded
    @POST("timing/live-interactive/live-room-fast-login")
    Observable<LiveRoomInfoBean> getFastJoinRoom(@Field("userID") int userID,
                                        @Field("userKey") String userKey);

    //检查房间的上麦人
    @FormUrlEncoded
    @POST("soa/api-usr/liveRoom/checkStream")
    Observable<BaseBean> checkStream(@Field("userID") int userID,
                            @Field("userKey") String userKey,
                            @Field("roomID") String roomID,
                            @Field("userIDs") String userIDs);

    //登录房间
    @FormUrlEncoded
    @POST("soa/api-learning/liveInteractive/doLoginRoom")
    Observable<BaseBean> loginLiveRoom(@Field("userID") int userID,
                              @Field("userKey") String userKey,
                              @Field("roomID") String roomID);


    //离开房间
    @FormUrlEncoded
    @POST("soa/api-learning/liveInteractive/leaveRoom")
    Observable<BaseBean> leaveRoom(@Field("userID") int userID,
                       @Field("userKey") String userKey,
                       @Field("roomID") String roomID);


    //关闭房间
    @FormUrlEncoded
    @POST("soa/api-learning/liveInteractive/closeRoom")
    Observable<BaseBean> closeRoom(@Field("userID") int userID,
                       @Field("userKey") String userKey,
                       @Field("roomID") int roomID,
                       @Field("type") int type);

    /**
     * Sends roomID as a String, while closeRoom takes it as an int. Unlike offlineFeedback, it has
     * no downID or type field.
     */
    @FormUrlEncoded
    @POST("soa/api-learning/liveInteractive/closeVoice")
    Observable<BaseBean> downMc(@Field("userID") int userID,
                       @Field("userKey") String userKey,
                       @Field("roomID") String roomID);

    //停麦或直接下麦
    @FormUrlEncoded
    @POST("soa/api-learning/liveInteractive/replaceMaster")
    Observable<BaseBean> offlineFeedback(@Field("userID") int userID,
                                @Field("userKey") String userKey,
                                @Field("roomID") String roomID,
                                @Field("downID") int downID,
                                @Field("type") int type);

    //上麦后反馈
    @FormUrlEncoded
    @POST("soa/api-learning/liveInteractive/feedbackConfluenceState")
    Observable<BaseBean> onlineSucFeedback(@Field("userID") int userID,
                                  @Field("userKey") String userKey,
                                  @Field("applyID") int applyID,
                                  @Field("roomID") String roomID);

    //上报举报房间
    @FormUrlEncoded
    @POST("soa/api-learning/liveInteractive/reportVideoRoom")
    Observable<BaseBean> reportRoom(@Field("userID") int userID,
                           @Field("userKey") String userKey,
                           @Field("roomID") String roomID,
                           @Field("detail") String detail);

    /**
     * 举报房间里的人
     * @param roomID   房间id
     * @param userIDs 被举报人id
     * @param detail 举报理由的解释
     */
    @FormUrlEncoded
    @POST("soa/api-learning/liveInteractive/reportVideoRoomPeople")
    Observable<BaseBean> reportRoomMcPeople(@Field("userID") int userID,
                                 @Field("userKey") String userKey,
                                 @Field("roomID") String roomID,
                                 @Field("userIDs") String userIDs,
                                 @Field("detail") String detail);

    //举报直播间内发言用户
    @FormUrlEncoded
    @POST("soa/api-learning/liveInteractive/reportVideoRoomPeopleWords")
    Observable<BaseBean> reportRoomPeople(@Field("userID") int userID,
                           @Field("userKey") String userKey,
                           @Field("roomID") String roomID,
                           @Field("memberID") String memberID,
                           @Field("detail") String detail,
                           @Field("userWords") String userWords,
                           @Field("wordsSendTime") long wordsSendTime);

    //同意麦位申请
    @FormUrlEncoded
    @POST("timing/live-interactive/agree-voice")
    Observable<BaseBean> agreeOnline(@Field("userID") int userID,
                            @Field("userKey") String userKey,
                            @Field("applyUserId") int applyUserId,
                            @Field("roomID") String roomID);


    //查询成员列表
    @FormUrlEncoded
    @POST("soa/api-usr/liveRoomMember/getMemberList")
    Observable<LiveRoomUserListBean> getMemberList(@Field("userID") int userID,
                                          @Field("userKey") String userKey,
                                          @Field("roomID") int roomID);



    //获取房间配乐列表
    @FormUrlEncoded
    @POST("soa/api-resource/liveInteractive/getMusic")
    Observable<MusicTypeListBean> getLiveRoomBgm(@Field("userID") int userID,
                                        @Field("userKey") String userKey,
                                        @Field("musicType") int musicType,
                                        @Field("tailID") int tailID);

    //取关用户
    @FormUrlEncoded
    @POST("old-timing/learning-circle/cancel-follow-user")
    Observable<BaseBean> unfollowUser(@Field("userID") int userID,
                                      @Field("userKey") String userKey,
                                      @Field("targetUserID") int targetUserID);

    /**
     * 开麦/关麦
     */
    @FormUrlEncoded
    @POST("soa/api-usr/liveRoom/switchWheat")
    Observable<BaseBean> switchLocalMic(@Field("userID") int userID,
                               @Field("userKey") String userKey,
                               @Field("roomID") int roomID);

    /**
     * 创建直播间封面
     */
    @FormUrlEncoded
    @POST("soa/api-learning/liveInteractive/createRoomCover")
    Observable<RtmpUrlBean> createRoomCover(@Field("userID") int userID,
                                            @Field("userKey") String userKey,
                                            @Field("roomID") String roomID,
                                            @Field("roomCoverID") int roomCoverID,
                                            @Field("ownerCoverID") int ownerCoverID);

    //搜索房间
    @FormUrlEncoded
    @POST("timing/live-seek/seek-list")
    Observable<FoundRoomInfoBean> getSearchRoom(@Field("userID") int userID,
                                       @Field("userKey") String userKey);

    //查询上麦状态
    @FormUrlEncoded
    @POST("soa/api-learning/liveInteractive/userConnectLivePower")
    Observable<BaseBean> checkConnectPower(@Field("userID") int userID,
                                        @Field("userKey") String userKey);

    //查询群组或学圈直播间
    @FormUrlEncoded
    @POST("soa/api-group/learningGroupDynamic/getLiveRoomList")
    Observable<TeamStudyRoomBean> getGroupLiveRoomList(@Field("userID") int userID,
                                              @Field("userKey") String userKey,
                                              @Field("groupID") int groupID,
                                              @Field("tailID") int tailID,
                                              @Field("limit") int limit);


    //搜索房间
    @FormUrlEncoded
    @POST("timing/live-seek/seek-process")
    Observable<FoundRoomAvatarsBean> getRoomAvatars(@Field("userID") int userID,
                                           @Field("userKey") String userKey);

    //获取直播间访客列表
    @FormUrlEncoded
    @POST("soa/api-usr/liveRoomMember/getVisitorList")
    Observable<LiveRoomUserListBean> getVisitorList(@Field("userID") int userID,
                                           @Field("userKey") String userKey,
                                           @Field("roomID") int roomID,
                                           @Field("time") long time);

    //推送访客
    @FormUrlEncoded
    @POST("soa/api-usr/liveRoomMember/pushVisitorList")
    Observable<BaseBean> pushVisitor(@Field("userID") int userID,
                            @Field("userKey") String userKey,
                            @Field("roomID") String roomID);


    //设置直播间提醒
    @FormUrlEncoded
    @POST("soa/api-learning/liveInteractive/setLiveRoomNotice")
    Observable<BaseBean> updateLiveNotice(@Field("userID") int userID,
                                       @Field("userKey") String userKey);

    //踢人
    @FormUrlEncoded
    @POST("soa/api-learning/liveInteractive/kickingMember")
    Observable<BaseBean> kickMember(@Field("userID") int userID,
                           @Field("userKey") String userKey,
                           @Field("roomID") String roomID,
                           @Field("memberID") int memberID);

    //静音所有人
    @FormUrlEncoded
    @POST("soa/api-learning/liveInteractive/closeAllUserVoice")
    Observable<BaseBean> muteAllUser(@Field("userID") int userID,
                             @Field("userKey") String userKey,
                             @Field("roomID") String roomID);

    //解除静音所有人
    @FormUrlEncoded
    @POST("soa/api-learning/liveInteractive/openAllUserVoice")
    Observable<BaseBean> unmuteAllUser(@Field("userID") int userID,
                            @Field("userKey") String userKey,
                            @Field("roomID") String roomID);

    //踢人下麦
    @FormUrlEncoded
    @POST("soa/api-learning/liveInteractive/kickingMemberVoice")
    Observable<BaseBean> kickMemberMc(@Field("userID") int userID,
                           @Field("userKey") String userKey,
                           @Field("roomID") String roomID,
                           @Field("memberID") int memberID);

    //分享直播
    @FormUrlEncoded
    @POST("timing/share/share-info")
    Observable<ShareLiveRoomBean> shareLive(@Field("userID") int userID,
                                   @Field("userKey") String userKey,
                                   @Field("type") int type,
                                   @Field("ID") String ID);
}

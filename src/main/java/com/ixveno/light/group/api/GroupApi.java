/*
 * Declares the Retrofit endpoints for study groups. Each method sends a form-encoded POST to a
 * path relative to the client's base URL and returns an RxJava Observable that parses the response
 * into the named bean. Nothing is sent until the Observable is subscribed; wrappers such as
 * GroupBatchRepository add thread scheduling before subscribing. Fields go out under the exact
 * keys in each @Field annotation, so renaming a Java parameter is harmless but editing an
 * annotation string changes the request. Path prefixes differ between methods ("old-timing",
 * "timing", "soa/api-group", "app-pan", "learning-group"), so each path must be kept exactly as
 * written.
 */
package com.ixveno.light.group.api;

import io.reactivex.Observable;

import com.ixveno.light.bean.FileListBean;
import com.ixveno.light.bean.LaundryUserBean;
import com.ixveno.light.group.bean.BKBean;
import com.ixveno.light.group.bean.CreateGroupBO;
import com.ixveno.light.group.bean.CustomTeamMessageBean;
import com.ixveno.light.group.bean.FileIsExistBean;
import com.ixveno.light.group.bean.FollowResponseBean;
import com.ixveno.light.group.bean.GroupCoverRespBean;
import com.ixveno.light.group.bean.TargetRecordListBean;
import com.ixveno.light.group.bean.TeamCommonInviteDataBean;
import com.ixveno.light.group.bean.TeamCreateAuthBO;
import com.ixveno.light.group.bean.TeamFoundBean;
import com.ixveno.light.group.bean.TeamInfoBean;
import com.ixveno.light.group.bean.TeamMemberListResponseBean;
import com.ixveno.light.group.bean.TeamRankListBO;
import com.ixveno.light.group.bean.TeamShareBO;
import com.ixveno.light.group.bean.TeamShareSucBO;
import com.ixveno.lightlibrary.bean.BaseBean;
import com.ixveno.lightlibrary.bean.group.GroupDetailInfoBean;

import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

/**
 * Most endpoints here take an int groupID. getTeamInfo is the exception: it sends a String under
 * the key "teamID".
 */
public interface GroupApi {

    /**
     * 群action
     */

    @FormUrlEncoded
    @POST("old-timing/learning-group/disband")
    Observable<BaseBean> teamDisband(@Field("groupID") int groupID);

    /**
     * tailID is passed through unchanged. Here and in getTeamVideos, getCustomTeamMessage and
     * getTeamFoundList it is an int, while getTeamLearningFeed and getTargetRecordList send it as
     * a long.
     */
    @FormUrlEncoded
    @POST("old-timing/learning-group/rank-list")
    Observable<TeamRankListBO> teamRankList(@Field("groupID") int groupID, @Field("tailID") int tailID);

    @FormUrlEncoded
    @POST("old-timing/learning-group/share-data")
    Observable<TeamShareBO> teamShareData(@Field("groupID") int groupID);

    @FormUrlEncoded
    @POST("old-timing/learning-group/success-share-data")
    Observable<TeamShareSucBO> teamSuccessShareData(@Field("groupID") int groupID);

    /**
     * Sends fifteen fields in one request. userIDList travels as a single String, so several IDs
     * must be joined before the call. The four early/late window values are ints, while
     * leastLearningDuration, startTime and endTime are longs; none of them is converted here.
     */
    @FormUrlEncoded
    @POST("soa/api-group/appLearningGroup/createGroup")
    Observable<CreateGroupBO> createGroup(@Field("type") int type,
                                 @Field("avatarID") int avatarID,
                                 @Field("name") String name,
                                 @Field("groupDesc") String groupDesc,
                                 @Field("userIDList") String userIDList,
                                 @Field("earlyStartTime") int earlyStartTime,
                                 @Field("earlyEndTime") int earlyEndTime,
                                 @Field("lateStartTime") int lateStartTime,
                                 @Field("lateEndTime") int lateEndTime,
                                 @Field("leastLearningDuration") long leastLearningDuration,
                                 @Field("amount") int amount,
                                 @Field("startTime") long startTime,
                                 @Field("endTime") long endTime,
                                 @Field("maxUnGoalDays") int maxUnGoalDays,
                                 @Field("joinMode") int joinMode);

    /**
     * Unlike the other group actions, this returns GroupCoverRespBean rather than BaseBean, so
     * callers read the cover result from that type.
     */
    @FormUrlEncoded
    @POST("old-timing/learning-group/set-cover")
    Observable<GroupCoverRespBean> teamSetCover(@Field("groupID") int groupID, @Field("imageID") int imageID);

    /**
     * 其他
     */
    @FormUrlEncoded
    @POST("timing/learning-group/group-info")
    Observable<TeamMemberListResponseBean> groupInfo(@Field("groupID") int groupID);

    @FormUrlEncoded
    @POST("timing/learning-group/no-join-group-avg-info")
    Observable<TeamCommonInviteDataBean> teamCommonInviteGroupData(@Field("groupID") int groupID);

    @FormUrlEncoded
    @POST("old-timing/learning-group/join")
    Observable<BaseBean> teamJoin(@Field("groupID") int groupID);

    /**
     * Keyed by user rather than group: it sends userID and userKey and reports through
     * FileIsExistBean.
     */
    @FormUrlEncoded
    @POST("app-pan/check-file")
    Observable<FileIsExistBean> fileIsExisted(@Field("userID") int userID, @Field("userKey") String userKey);

    @FormUrlEncoded
    @POST("timing/learning-group/group-latest-file")
    Observable<FileListBean> getTeamLastestFile(@Field("groupID") int groupID);

    @FormUrlEncoded
    @POST("timing/learning-group/group-user-learning-story")
    Observable<LaundryUserBean> getTeamVideos(@Field("groupID") int groupID,
                                     @Field("tailID") int tailID);

    @FormUrlEncoded
    @POST("timing/learning-group/group-user-learning-feed")
    Observable<FollowResponseBean> getTeamLearningFeed(@Field("groupID") int groupID,
                                              @Field("tailID") long tailID);

    @FormUrlEncoded
    @POST("old-timing/learning-group/challenge-list")
    Observable<TargetRecordListBean> getTargetRecordList(@Field("groupID") int groupID,
                                                @Field("tailID") long tailID);

    @FormUrlEncoded
    @POST("timing/learning-group/no-join-chat-record")
    Observable<CustomTeamMessageBean> getCustomTeamMessage(@Field("groupID") int groupID,
                                                  @Field("tailID") int tailID);

    /**
     * Keyed by a record ID, not a groupID. TeamAudioControl marks a voice message read by passing
     * the message id through GroupService.readGroupRecord.
     */
    @FormUrlEncoded
    @POST("timing/learning-group/read-group-record")
    Observable<CustomTeamMessageBean> readGroupRecord(@Field("recordID") int recordID);

    @FormUrlEncoded
    @POST("timing/learning-group/member-learning-dynamic")
    Observable<TeamFoundBean> getTeamFoundList(@Field("groupID") int groupID,
                                      @Field("tailID") int tailID);

    @POST("timing/learning-group/group-create-auth")
    Observable<TeamCreateAuthBO> getTeamCreateAuth();

    /**
     * type is sent as a String here, whereas createGroup sends its type as an int.
     */
    @FormUrlEncoded
    @POST("timing/learning-group/group-index-data")
    Observable<GroupDetailInfoBean> groupIndexData(@Field("groupID") int groupID, @Field("type") String type); //专注群首页

    /**
     * This path has no "timing" or "old-timing" prefix, unlike the neighbouring group endpoints.
     */
    @FormUrlEncoded
    @POST("learning-group/apply-join-group")
    Observable<BaseBean> applyJoinGroup(@Field("groupID") int groupID,
                               @Field("applyReason") String applyReason);

    /**
     * relateID and dateTime are both Strings and are forwarded verbatim.
     */
    @FormUrlEncoded
    @POST("old-timing/bk/create")
    Observable<BKBean> bkCreate(@Field("type") int type,
                       @Field("relateID") String relateID,
                       @Field("dateTime") String dateTime);

    @FormUrlEncoded
    @POST("timing/group-info/modify-announcement")
    Observable<BaseBean> teamModifyAnnouncement(@Field("groupID") int groupID,
                                       @Field("announcement") String announcement);

    @FormUrlEncoded
    @POST("old-timing/learning-group/keep-quiet")
    Observable<BaseBean> teamKeepQuiet(@Field("groupID") int groupID,
                              @Field("keepQuiet") int keepQuiet);

    @FormUrlEncoded
    @POST("old-timing/learning-group/modify-desc")
    Observable<BaseBean> teamModifyDesc(@Field("groupID") int groupID,
                               @Field("groupDesc") String groupDesc);

    @FormUrlEncoded
    @POST("old-timing/learning-group/modify-memo-name")
    Observable<BaseBean> teamModifyMemoName(@Field("groupID") int groupID,
                                   @Field("memoName") String memoName);

    @FormUrlEncoded
    @POST("old-timing/learning-group/quit")
    Observable<BaseBean> teamQuit(@Field("groupID") int groupID);

    /**
     * The member (targetID) and the removal kind (removeType) are plain ints passed through
     * without checks.
     */
    @FormUrlEncoded
    @POST("old-timing/learning-group/remove")
    Observable<BaseBean> teamRemove(@Field("groupID") int groupID,
                           @Field("targetID") int targetID,
                           @Field("removeType") int removeType);

    @FormUrlEncoded
    @POST("old-timing/learning-group/modify-join-mode")
    Observable<BaseBean> teamJoinMode(@Field("groupID") int groupID,
                             @Field("joinMode") int joinMode);

    /**
     * teamID is a String, so a numeric group id must be converted by the caller first.
     */
    @FormUrlEncoded
    @POST("old-timing/learning-group/group-basic-info")
    Observable<TeamInfoBean> getTeamInfo(@Field("teamID") String teamID);

}

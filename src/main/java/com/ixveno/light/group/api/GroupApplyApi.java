/*
 * Declares a Retrofit interface for group member and join-request calls. Each method is a
 * form-encoded POST under old-timing/learning-group that returns an RxJava Observable of the
 * parsed response bean. GroupApplyService calls these methods on its apiService.
 */
package com.ixveno.light.group.api;

import io.reactivex.Observable;

import com.ixveno.light.group.bean.GroupApplyBean;
import com.ixveno.light.group.bean.MemberBean;
import com.ixveno.light.group.bean.TeamModifyNameBean;
import com.ixveno.lightlibrary.bean.BaseBean;

import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

/**
 * 挑战相关
 */
public interface GroupApplyApi {

    /**
     * 获取挑战成员列表
     *
     * @param groupId 群id
     * @param tailID  上次获取到的成员信息
     */
    @FormUrlEncoded
    @POST("old-timing/learning-group/member-list")
    public Observable<MemberBean> memberList(@Field("groupID") int groupId, @Field("tailID") int tailID);

    /**
     * Sends groupID and the new name as form fields.
     */
    @FormUrlEncoded
    @POST("old-timing/learning-group/modify-name")
    Observable<TeamModifyNameBean> teamModifyName(@Field("groupID") int groupID,
                                         @Field("name") String name);

    /**
     * Only tailID is sent, so this request carries no group id.
     */
    @FormUrlEncoded
    @POST("old-timing/learning-group/apply-list")
    public Observable<GroupApplyBean> applyList(@Field("tailID") int tailID);

    /**
     * Only the apply id is sent, with no separate accept or reject field.
     */
    @FormUrlEncoded
    @POST("old-timing/learning-group/deal-with-apply")
    public Observable<BaseBean> dealWithApply(@Field("applyID") int applyId);

    /**
     * type goes out as a string form field next to groupID.
     */
    @FormUrlEncoded
    @POST("old-timing/learning-group/share-record")
    public Observable<BaseBean> shareGroupRecord(@Field("groupID") int groupId, @Field("type") String type);
}

/*
 * Declares the Retrofit endpoints used by the group home screens. Two methods post to the same
 * app-group/my-group path with tail_id paging, and differ only in whether a type field is sent.
 * The recommend list posts type and a page number, and two parameterless POSTs fetch the barrage
 * and challenge-count data. Each method returns an Observable that GroupHomeService subscribes.
 */
package com.ixveno.light.group.api;

import io.reactivex.Observable;

import com.ixveno.light.group.bean.ContractBarrageBean;
import com.ixveno.light.group.bean.ContractChallengeBean;
import com.ixveno.light.group.bean.GroupsResponseBean;
import com.ixveno.light.group.bean.MyGroupBean;

import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

public interface GroupHomeApi {

    /**
     * 我的挑战列表
     *
     * @param tailId 上一页最后一条id
     */
    @FormUrlEncoded
    @POST("app-group/my-group")
    Observable<MyGroupBean> getMyGroup(@Field("tail_id") int tailId);

    /**
     * 我创建的挑战列表
     *
     * @param tailId 上一页最后一条id
     */
    @FormUrlEncoded
    @POST("app-group/my-group")
    Observable<MyGroupBean> getMyCreatedGroup(@Field("type") int type, @Field("tail_id") int tailId);

    /**
     * 推荐挑战列表
     *
     * @param page 页码
     */
    @FormUrlEncoded
    @POST("timing/learning-group/recommend-group")
    Observable<GroupsResponseBean> getRecommendGroupList(@Field("type") int type, @Field("page") int page);

    /**
     * 获取弹幕
     */
    @POST("timing/learning-group/money-barrage")
    Observable<ContractBarrageBean> getContractBarrage();

    /**
     * 金钱挑战数量
     */
    @POST("timing/learning-group/money-challenge-count")
    Observable<ContractChallengeBean> getContractChallenge();
}

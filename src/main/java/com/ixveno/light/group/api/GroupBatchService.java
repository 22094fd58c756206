/*
 * Declares the Retrofit calls that act on several groups at once, plus the group channel list.
 * GroupBatchRepository calls them, adding scheduling and subscribing.
 */
package com.ixveno.light.group.api;

import io.reactivex.Observable;

import com.ixveno.light.group.bean.GroupChannelBean;
import com.ixveno.lightlibrary.bean.BaseBean;

import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

/**
 * The batch methods take all target groups in one groupIDs String, so a single request covers
 * every listed group.
 */
public interface GroupBatchService {

    /**
     * 上传文件至规定的群里
     */
    @FormUrlEncoded
    @POST("soa/api-group/appLearningGroup/groupUploadFile")
    Observable<BaseBean> uploadFiles2Groups(@Field("groupIDs") String groupIDs,
                                   @Field("fileIDList") String fileIDList);

    /**
     * 批量把群公告发至指定群里
     */
    @FormUrlEncoded
    @POST("soa/api-group/appLearningGroup/modifyAnnouncement")
    Observable<BaseBean> sendAnnouncement2Groups(@Field("groupIDs") String groupIDs,
                                        @Field("announcement") String announcement);

    /**
     * 获取群通道列表
     */
    @POST("timing/config/group-channel-list")
    Observable<GroupChannelBean> getGroupChannelList();

}

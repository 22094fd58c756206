/*
 * Declares two Retrofit form-POST calls that fetch share data. One fetches a feed item's data by
 * type and id as a ShareBean, and the other fetches a learning story's data by resource id as a
 * ShareDataBean.
 */
package com.ixveno.lightlibrary.api.share;

import com.ixveno.lightlibrary.share.bean.ShareBean;
import com.ixveno.lightlibrary.share.bean.ShareDataBean;

import io.reactivex.Observable;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

public interface ShareDataApi {

    /**
     * 动态小程序分享数据
     */
    @FormUrlEncoded
    @POST("app-feed/feed-share-data")
    Observable<ShareBean> getFeedMiniProgramShareData(@Field("feedType") String feedType, @Field("feedID") long feedID);

    /**
     * 学习故事分享数据
     */
    @FormUrlEncoded
    @POST("app-feed/learning-story-share-data")
    Observable<ShareDataBean> getLearningStoryShareData(@Field("resourceID") long resourceID);
}

/*
 * Declares the album HTTP endpoints for Retrofit. Each method is a POST whose parameters go out as
 * the named form fields and whose reply is parsed into the bean type of the returned Observable.
 * The paths are relative, so they resolve against the base URL of the Retrofit instance that
 * creates the service. AlbumRepository calls these methods and adds scheduling and loading
 * handling around them.
 */
package com.ixveno.light.album.api;

import io.reactivex.Observable;

import com.ixveno.light.album.bean.AlbumBean;
import com.ixveno.light.album.bean.todo.AlbumManageBean;
import com.ixveno.light.album.bean.todo.AlbumMineBean;
import com.ixveno.light.album.bean.todo.AlbumNotificationBean;
import com.ixveno.light.album.bean.todo.AlbumUpdateBean;
import com.ixveno.light.bean.RecommendDiaryBean;
import com.ixveno.lightlibrary.bean.BaseBean;

import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

public interface AlbumService {
    /**
     * The page field carries whatever AlbumRepository passes as tailId.
     */
    @POST("soa/api-usr/learningFeed/recommendation/sVlog")
    @FormUrlEncoded
    Observable<RecommendDiaryBean> getRecommendList(@Field("page") int page);

    @FormUrlEncoded
    @POST("app-album/album-detail")
    Observable<AlbumBean> getDetailData(@Field("album_id") int album_id, @Field("tail_id") int sign);

    @FormUrlEncoded
    @POST("app-album/audit-list")
    Observable<AlbumManageBean> getManageList(@Field("tail_id") int signature);

    @FormUrlEncoded
    @POST("app-album/me-album")
    Observable<AlbumMineBean> getMineList(@Field("tail_id") int signature, @Field("type") int type);

    /**
     * This and getUpdateList have no FormUrlEncoded annotation and no parameters, so they post
     * without any form fields.
     */
    @POST("app-album/index")
    Observable<AlbumNotificationBean> getNotificationList();

    @POST("app-album/update-list")
    Observable<AlbumUpdateBean> getUpdateList();

    /**
     * addAlbum and postCourse post to the same path with the same fields. They differ only in
     * duration_time, which is an int here and a long in postCourse.
     */
    @FormUrlEncoded
    @POST("app-album/add-album")
    Observable<BaseBean> addAlbum(@Field("type") int type, @Field("album_id") int album_id, @Field("title") String title, @Field("content") String content, @Field("audio_id") int audio_id, @Field("video_id") int video_id, @Field("duration_time") int duration_time, @Field("cover_id") int cover_id, @Field("id") int id);

    @FormUrlEncoded
    @POST("app-album/add-album")
    Observable<BaseBean> postCourse(@Field("type") int type, @Field("album_id") int album_id, @Field("title") String title, @Field("content") String content, @Field("audio_id") int audio_id, @Field("video_id") int video_id, @Field("duration_time") long duration_time, @Field("cover_id") int cover_id, @Field("id") int id);

    /**
     * Here the Java names and the form names differ: introduce goes out as content, and id is sent
     * as a string.
     */
    @FormUrlEncoded
    @POST("app-album/create-album")
    Observable<BaseBean> createAlbum(@Field("title") String title, @Field("content") String introduce, @Field("cover_id") int cover_id, @Field("type") int type, @Field("album_total") int album_total, @Field("update_frequency") int update_frequency, @Field("price") int price, @Field("id") String id);

    @FormUrlEncoded
    @POST("app-album/delete-album")
    Observable<BaseBean> deleteAlbum(@Field("album_id") int id);

    @FormUrlEncoded
    @POST("app-album/delete-course")
    Observable<BaseBean> deleteCourse(@Field("course_id") int id);

    @FormUrlEncoded
    @POST("app-album/push-notice")
    Observable<BaseBean> postNotice(@Field("album_id") int album_id, @Field("content") String content);

    /**
     * The soa endpoints use camelCase field names, unlike the snake_case names of the app-album
     * ones.
     */
    @FormUrlEncoded
    @POST("soa/api-resource/album/albumDetail")
    Observable<AlbumBean> getAlbumDetail(@Field("albumID") String albumID, @Field("currentCourse") int currentCourse);

    /**
     * Declared to return AlbumBean, while callers observe the reply through a
     * BaseObserver<BaseBean>.
     */
    @FormUrlEncoded
    @POST("soa/api-resource/album/setCourseRead")
    Observable<AlbumBean> setCourseRead(@Field("type") int type, @Field("courseID") int courseID);

    @FormUrlEncoded
    @POST("soa/api-resource/album/courseDetail")
    Observable<AlbumBean> getCourseDetail(@Field("courseID") String courseID);
}

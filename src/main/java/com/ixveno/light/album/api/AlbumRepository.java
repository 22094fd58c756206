/*
 * Wraps the album API as a single shared instance that turns each call into an RxJava request
 * delivered to a caller-supplied observer. Some methods set the io and main-thread schedulers
 * directly, while others go through the inherited schedulersTransformer. Every method that takes a
 * BaseActivity shows its loading indicator before subscribing and hides it in doFinally, so the
 * indicator clears on completion, error or disposal alike. The three course uploads share one
 * endpoint and differ only in their type code and in which id fields are filled.
 */
package com.ixveno.light.album.api;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import com.ixveno.light.album.bean.AlbumBean;
import com.ixveno.light.album.bean.todo.AlbumManageBean;
import com.ixveno.light.album.bean.todo.AlbumMineBean;
import com.ixveno.light.album.bean.todo.AlbumNotificationBean;
import com.ixveno.light.album.bean.todo.AlbumUpdateBean;
import com.ixveno.light.bean.RecommendDiaryBean;
import com.ixveno.lightlibrary.base.BaseActivity;
import com.ixveno.lightlibrary.bean.BaseBean;
import com.ixveno.lightlibrary.http.BaseCall;
import com.ixveno.lightlibrary.http.BaseObserver;

/**
 * @description 专辑
 */
public class AlbumRepository extends BaseCall<AlbumService> {

    /**
     * The holder class is initialised on the first getInstance call. As a result, the instance is
     * created lazily, exactly once, under the JVM's class-initialisation lock.
     */
    private static class SingletonHolder {
        public static AlbumRepository INSTANCE = new AlbumRepository();
    }

    public static AlbumRepository getInstance() {
        return SingletonHolder.INSTANCE;
    }

    @Override
    protected Class<AlbumService> getApiServiceClass() {
        return AlbumService.class;
    }

    /**
     * The tail id is sent as the page form field, and no loading indicator is shown for this call.
     */
    public void getRecommendList(int tailId, BaseObserver<RecommendDiaryBean> observer) {
        apiService.getRecommendList(tailId)
                .compose(schedulersTransformer())
                .subscribe(observer);
    }

    public void addAlbum(BaseActivity activity, int type, int album_id, String title, String content, int audio_id, int video_id, int duration_time, int cover_id, int id, BaseObserver<BaseBean> observer) {
        // Shown before subscribing; the doFinally below hides it whether the call completes,
        // errors or is disposed.
        activity.showLoading();
        apiService.addAlbum(type, album_id, title, content, audio_id, video_id, duration_time, cover_id, id)
                .compose(schedulersTransformer())
                .doFinally(() -> activity.dismissLoading())
                .subscribe(observer);
    }

    /**
     * Parameters map to differently named form fields: intro is sent as content, zhuanke as type,
     * period as update_frequency and graduateId as id.
     */
    public void createAlbum(String title, String intro, int cover_id, int zhuanke, int albumTotal, int period, int price, String graduateId, BaseObserver<BaseBean> observer) {
        apiService.createAlbum(title, intro, cover_id, zhuanke, albumTotal, period, price, graduateId)
                .subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(observer);
    }

    public void deleteAlbum(BaseActivity activity, int albumId, BaseObserver<BaseBean> observer) {
        activity.showLoading();
        apiService.deleteAlbum(albumId)
                .compose(schedulersTransformer())
                .doFinally(() -> activity.dismissLoading())
                .subscribe(observer);
    }

    public void deleteCourse(BaseActivity activity, int courseId, BaseObserver<BaseBean> observer) {
        activity.showLoading();
        apiService.deleteCourse(courseId)
                .compose(schedulersTransformer())
                .doFinally(() -> activity.dismissLoading())
                .subscribe(observer);
    }

    public void getAlbumDetail(String albumID, int currentCourse, BaseObserver<AlbumBean> observer) {
        apiService.getAlbumDetail(albumID, currentCourse)
                .subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(observer);
    }

    /**
     * The response goes to a CourseDetailObserver whose onSuccess does nothing, so callers get no
     * result back.
     */
    public void getCourseDetail(String courseID) {
        apiService.getCourseDetail(courseID)
                .subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new CourseDetailObserver(this));
    }

    public void getDetailData(BaseActivity activity, int albumID, int tailId, BaseObserver<AlbumBean> observer) {
        activity.showLoading();
        apiService.getDetailData(albumID, tailId)
                .compose(schedulersTransformer())
                .doFinally(() -> activity.dismissLoading())
                .subscribe(observer);
    }

    /**
     * Unlike the other calls, this one binds to the activity lifecycle so that the subscription
     * ends with the activity. The doFinally after it then still hides the loading indicator.
     */
    public void getManageList(BaseActivity activity, int tailId, BaseObserver<AlbumManageBean> observer) {
        activity.showLoading();
        apiService.getManageList(tailId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(activity.bindToLifecycle())
                .doFinally(() -> activity.dismissLoading())
                .subscribe(observer);
    }

    public void getMineList(BaseActivity activity, int tailId, BaseObserver<AlbumMineBean> observer) {
        activity.showLoading();
        // The type form field is fixed at 2 for this call.
        apiService.getMineList(tailId, 2)
                .compose(schedulersTransformer())
                .doFinally(() -> activity.dismissLoading())
                .subscribe(observer);
    }

    public void getNotificationList(BaseActivity activity, BaseObserver<AlbumNotificationBean> observer) {
        activity.showLoading();
        apiService.getNotificationList()
                .compose(schedulersTransformer())
                .doFinally(() -> activity.dismissLoading())
                .subscribe(observer);
    }

    public void getUpdateList(BaseActivity activity, BaseObserver<AlbumUpdateBean> observer) {
        activity.showLoading();
        apiService.getUpdateList()
                .compose(schedulersTransformer())
                .doFinally(() -> activity.dismissLoading())
                .subscribe(observer);
    }

    public void postAlbumAudio(String title, int ossId, long duration_time, int album_id, int id, BaseObserver<BaseBean> observer) {
        // Audio uploads use type 2 and put ossId in the audio_id slot; content is empty and the
        // video and cover ids are 0.
        apiService.postCourse(2, album_id, title, "", ossId, 0, duration_time, 0, id)
                .subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(observer);
    }

    public void postAlbumImageText(BaseActivity activity, String title, String content, int album_id, int id, BaseObserver<BaseBean> observer) {
        // Uses the showLoading(false) overload, unlike the other calls. Type 1 sends the title and
        // content with every media id and the duration zeroed.
        activity.showLoading(false);
        apiService.postCourse(1, album_id, title, content, 0, 0, 0L, 0, id)
                .subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally(() -> activity.dismissLoading())
                .subscribe(observer);
    }

    public void postAlbumVideo(String title, int ossId, long duration_time, int cover_id, int album_id, int id, BaseObserver<BaseBean> observer) {
        // Video uploads use type 3, put ossId in the video_id slot and pass the cover id.
        apiService.postCourse(3, album_id, title, "", 0, ossId, duration_time, cover_id, id)
                .subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(observer);
    }

    /**
     * The graduateId parameter is sent as the album_id form field.
     */
    public void postNotice(BaseActivity activity, int graduateId, String noticeContent, BaseObserver<BaseBean> observer) {
        activity.showLoading();
        apiService.postNotice(graduateId, noticeContent)
                .compose(schedulersTransformer())
                .doFinally(() -> activity.dismissLoading())
                .subscribe(observer);
    }

    public void setCourseRead(int courseID) {
        // Convenience overload that supplies a SetCourseReadObserver, whose onSuccess ignores the
        // response.
        setCourseRead(courseID, new SetCourseReadObserver(this));
    }

    public void setCourseRead(int courseID, BaseObserver<BaseBean> observer) {
        // Type is fixed at 2 for every mark-as-read request sent through here.
        apiService.setCourseRead(2, courseID)
                .subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(observer);
    }
}

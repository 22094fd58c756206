/*
 * Wraps the service calls behind BaseCall in callback-style methods that each check their non-null
 * arguments, start one request on the inherited mService and pass the outcome to the caller's
 * Success or onError function. Most request methods apply the shared schedulersTransformer and
 * subscribe a response-specific observer that is given both callbacks. getDiaryAndVlog sets its
 * own threading and ties the request to an activity's lifecycle. getLearningHallData returns its
 * Disposable. One shared instance is reached through Companion.getObtain() and is created on first
 * use. uploadImage runs an upload coroutine on the IO dispatcher, and uploadVideo hands a cover
 * image to OssUploader.
 */
package com.ixveno.light.api;

import android.annotation.SuppressLint;

import com.ixveno.light.bean.AnswerRoomRecordBean;
import com.ixveno.light.bean.FreeLiveRecordBean;
import com.ixveno.light.bean.HomeUserInfoBean;
import com.ixveno.light.bean.ImageItem;
import com.ixveno.light.bean.MyAlbumRecordBean;
import com.ixveno.light.bean.MyDiaryAndVlogBean;
import com.ixveno.light.bean.MyFansBean;
import com.ixveno.light.bean.MyLiveBean;
import com.ixveno.light.bean.ShopBean;
import com.ixveno.light.bean.SponsorHistoryBean;
import com.ixveno.lightlibrary.BaseApplication;
import com.ixveno.lightlibrary.base.BaseActivity;
import com.ixveno.lightlibrary.bean.BaseBean;
import com.ixveno.lightlibrary.bean.FeedAndHelpListBean;
import com.ixveno.lightlibrary.bean.HelpQuestionListBean;
import com.ixveno.lightlibrary.bean.UploadBean;
import com.ixveno.lightlibrary.bean.studyandlife.StudyAndLifeBean;
import com.ixveno.lightlibrary.http.BaseCall;
import com.ixveno.lightlibrary.oss.callback.MultiFileSycnUploadCallback;
import com.ixveno.lightlibrary.oss.callback.OnCallBack;
import com.ixveno.lightlibrary.upload2.OssUploader;
import com.trello.rxlifecycle3.android.ActivityEvent;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.IntrinsicsKt;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.PropertyReference1Impl;
import kotlin.jvm.internal.Reflection;
import kotlin.reflect.KProperty;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.Dispatchers;

/**
 * 首页相关
 */
public final class HomeCall extends BaseCall<ProfileApi> {

    /**
     * Names the service interface for the BaseCall base class; each request method below calls
     * into the inherited mService field.
     */
    @Override
    protected Class<ProfileApi> getApiServiceClass() {
        return ProfileApi.class;
    }

    /**
     * Static holder for the singleton accessor, so callers write HomeCall.Companion.getObtain().
     */
    public static final HomeCallCompanion Companion = new HomeCallCompanion();

    // Shared instance, created on first access
    private static final Lazy<HomeCall> instanceLazy = LazyKt.lazy(SingletonFactory.INSTANCE);

    public static final class HomeCallCompanion {
        /**
         * Private, so the static Companion field is the only instance of this holder.
         */
        private HomeCallCompanion() {
        }

        static final KProperty[] properties = { Reflection.property1(new PropertyReference1Impl(Reflection.getOrCreateKotlinClass(HomeCall.HomeCallCompanion.class), "obtain", "getObtain()Lcom/ixveno/light/net/HomeCall;")) };

        /**
         * Returns the same HomeCall on every call. The first call runs SingletonFactory.INSTANCE
         * through kotlin's lazy, whose default mode synchronizes, so concurrent first calls still
         * end up with one instance.
         */
        public final HomeCall getObtain() {
            return HomeCall.instanceLazy.getValue();
        }
    }

    /**
     * The Disposable from subscribe is dropped, so the request can't be cancelled from here. The
     * annotation silences the lint check that flags this, and the same holds for each annotated
     * method below that returns void.
     */
    @SuppressLint("CheckResult")
    public final void sendMessageToService(final String content, String images, int videoId, final Function1<? super BaseBean, Unit> Success, final Function1<? super Throwable, Unit> onError) {
        // These checks throw at once, naming the parameter, if a caller passes null. videoId is a
        // primitive and needs none, and an empty images string passes the check.
        Intrinsics.checkParameterIsNotNull(content, "content");
        Intrinsics.checkParameterIsNotNull(images, "images");
        Intrinsics.checkParameterIsNotNull(Success, "Success");
        Intrinsics.checkParameterIsNotNull(onError, "onError");
        // The request goes through schedulersTransformer for threading, then to
        // BaseBeanCallbackObserver, which holds both callbacks. Most methods below repeat this
        // chain with a different observer for their response type.
        this.mService.sendMessageToService(content, images, videoId).compose(this.schedulersTransformer()).subscribe(new BaseBeanCallbackObserver(Success, onError));
    }

    @SuppressLint("CheckResult")
    public final void helpeQuestionList(final Function1<? super HelpQuestionListBean, Unit> Success, final Function1<? super Throwable, Unit> onError) {
        Intrinsics.checkParameterIsNotNull(Success, "Success");
        Intrinsics.checkParameterIsNotNull(onError, "onError");
        // The only request here that takes no arguments; only the two callbacks are checked.
        this.mService.helpQuestionList().compose(this.schedulersTransformer()).subscribe(new HelpQuestionCallback(Success, onError));
    }

    @SuppressLint("CheckResult")
    public final void getMyLive(int page, int audit_state, final Function1<? super MyLiveBean, Unit> Success, final Function1<? super Throwable, Unit> onError) {
        Intrinsics.checkParameterIsNotNull(Success, "Success");
        Intrinsics.checkParameterIsNotNull(onError, "onError");
        // page and audit_state are sent exactly as given, with no range check here.
        this.mService.getMyLive(page,audit_state).compose(this.schedulersTransformer()).subscribe(new MyLiveCallback(Success, onError));
    }

    @SuppressLint("CheckResult")
    public final void getFreeLiveRecord(int tailID, final Function1<? super FreeLiveRecordBean, Unit> Success, final Function1<? super Throwable, Unit> onError) {
        Intrinsics.checkParameterIsNotNull(Success, "Success");
        Intrinsics.checkParameterIsNotNull(onError, "onError");
        // tailID is sent as given. Paging or end-of-list handling, if any, is left to the caller
        // and the observer.
        this.mService.getFreeLiveRecord(tailID).compose(this.schedulersTransformer()).subscribe(new FreeLiveRecordObserver(Success, onError));
    }

    @SuppressLint("CheckResult")
    public final void getSponsorHistory(int tailID, final Function1<? super SponsorHistoryBean, Unit> Success, final Function1<? super Throwable, Unit> onError) {
        Intrinsics.checkParameterIsNotNull(Success, "Success");
        Intrinsics.checkParameterIsNotNull(onError, "onError");
        this.mService.getSponsorHistory(tailID).compose(this.schedulersTransformer()).subscribe(new SponsorHistoryCallback(Success, onError));
    }

    @SuppressLint("CheckResult")
    public final void getMyAlbum(int tailID, final Function1<? super MyAlbumRecordBean, Unit> Success, final Function1<? super Throwable, Unit> onError) {
        Intrinsics.checkParameterIsNotNull(Success, "Success");
        Intrinsics.checkParameterIsNotNull(onError, "onError");
        this.mService.getMyAlbum(tailID).compose(this.schedulersTransformer()).subscribe(new MyAlbumRecordObserver(Success, onError));
    }

    @SuppressLint("CheckResult")
    public final void setShop(int type, int relation_id, final Function1<? super BaseBean, Unit> Success, final Function1<? super Throwable, Unit> onError) {
        Intrinsics.checkParameterIsNotNull(Success, "Success");
        Intrinsics.checkParameterIsNotNull(onError, "onError");
        // Shares BaseBeanCallbackObserver with sendMessageToService and submitSuggest, so Success
        // receives a plain BaseBean rather than a typed list.
        this.mService.setShop(type, relation_id).compose(schedulersTransformer()).subscribe(new BaseBeanCallbackObserver(Success, onError));
    }

    @SuppressLint("CheckResult")
    public final void getShopList(int type, final Function1<? super ShopBean, Unit> Success, final Function1<? super Throwable, Unit> onError) {
        Intrinsics.checkParameterIsNotNull(Success, "Success");
        Intrinsics.checkParameterIsNotNull(onError, "onError");
        this.mService.getShopList(type).compose(this.schedulersTransformer()).subscribe(new ShopCallback(Success, onError));
    }

    @SuppressLint("CheckResult")
    public final void getHomePageUserInfo(int targetUserID, final Function1<? super HomeUserInfoBean, Unit> Success, final Function1<? super Throwable, Unit> onError) {
        Intrinsics.checkParameterIsNotNull(Success, "Success");
        Intrinsics.checkParameterIsNotNull(onError, "onError");
        // targetUserID is not validated here, so zero or a negative id still reaches the service.
        this.mService.getHomePageUserInfo(targetUserID).compose(this.schedulersTransformer()).subscribe(new HomeUserInfoObserver(Success, onError));
    }

    @SuppressLint("CheckResult")
    public final void getFansList(int tailID, final Function1<? super MyFansBean, Unit> Success, final Function1<? super Throwable, Unit> onError) {
        Intrinsics.checkParameterIsNotNull(Success, "Success");
        Intrinsics.checkParameterIsNotNull(onError, "onError");
        this.mService.getFansList(tailID).compose(this.schedulersTransformer()).subscribe(new MyFansObserver(Success, onError));
    }

    @SuppressLint("CheckResult")
    public final void getDiaryAndVlog(final BaseActivity act, int tail_id, int type, final Function1<? super MyDiaryAndVlogBean, Unit> Success, final Function1<? super Throwable, Unit> onError) {
        // act must be non-null because its lifecycle binding is used below.
        Intrinsics.checkParameterIsNotNull(act, "act");
        Intrinsics.checkParameterIsNotNull(Success, "Success");
        Intrinsics.checkParameterIsNotNull(onError, "onError");
        // Skips schedulersTransformer and sets threading itself. The work subscribes and
        // unsubscribes on io, then results come on the main thread. bindUntilEvent is applied
        // last, so when act reaches DESTROY the stream is disposed and neither callback runs after
        // that.
        this.mService.getDiaryAndVlog(tail_id, type).subscribeOn(Schedulers.io()).unsubscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).compose(act.bindUntilEvent(ActivityEvent.DESTROY)).subscribe(new MyDiaryAndVlogObserver(Success, onError));
    }

    /**
     * The only request method that returns its Disposable, so the caller can cancel it. It
     * subscribes with two consumers instead of one observer.
     */
    @SuppressLint("CheckResult")
    public final Disposable getLearningHallData(int page, Function1<? super StudyAndLifeBean, Unit> Success, final Function1<? super Throwable, Unit> onError) {
        Intrinsics.checkParameterIsNotNull(Success, "Success");
        Intrinsics.checkParameterIsNotNull(onError, "onError");
        // StudyAndLifeConsumer receives the data and forwards it to Success, and ThrowableConsumer
        // receives any error and forwards it to onError.
        Disposable disposable = this.mService.getLearningHallData(page).compose(this.schedulersTransformer()).subscribe(new StudyAndLifeConsumer(Success), new ThrowableConsumer(onError));
        // Kotlin's check that subscribe returned non-null; the string is only the message used if
        // it did not.
        Intrinsics.checkExpressionValueIsNotNull(disposable, "mService.getLearningHall\u2026nError(it)\n            })");
        return disposable;
    }

    @SuppressLint("CheckResult")
    public final void getFeedList(int tailID, final Function1<? super FeedAndHelpListBean, Unit> Success, final Function1<? super Throwable, Unit> onError) {
        Intrinsics.checkParameterIsNotNull(Success, "Success");
        Intrinsics.checkParameterIsNotNull(onError, "onError");
        // Same pattern, with FeedAndHelpListObserver delivering the FeedAndHelpListBean to
        // Success.
        this.mService.getFeedList(tailID).compose(this.schedulersTransformer()).subscribe(new FeedAndHelpListObserver(Success, onError));
    }

    @SuppressLint("CheckResult")
    public final void getAnswerRoomList(int page, final Function1<? super AnswerRoomRecordBean, Unit> Success, final Function1<? super Throwable, Unit> onError) {
        Intrinsics.checkParameterIsNotNull(Success, "Success");
        Intrinsics.checkParameterIsNotNull(onError, "onError");
        // page goes to the service unchanged; AnswerRoomRecordObserver holds both callbacks.
        this.mService.getAnswerRoomList(page).compose(this.schedulersTransformer()).subscribe(new AnswerRoomRecordObserver(Success, onError));
    }

    @SuppressLint("CheckResult")
    public final void submitSuggest(int type, final String content, final String images, int videoId, String contact_address, final Function1<? super BaseBean, Unit> Success, final Function1<? super Throwable, Unit> onError) {
        Intrinsics.checkParameterIsNotNull(content, "content");
        Intrinsics.checkParameterIsNotNull(images, "images");
        // Unlike sendMessageToService, this method also needs contact_address to be non-null. An
        // empty string still passes.
        Intrinsics.checkParameterIsNotNull(contact_address, "contact_address");
        Intrinsics.checkParameterIsNotNull(Success, "Success");
        Intrinsics.checkParameterIsNotNull(onError, "onError");
        // type, content, images, videoId and contact_address go to the service in that order. The
        // result is handled like the other BaseBean requests.
        this.mService.submitSuggest(type, content, images, videoId, contact_address).compose(this.schedulersTransformer()).subscribe(new BaseBeanCallbackObserver(Success, onError));
    }

    /**
     * Follows Kotlin's suspend calling convention: $completion is the caller's continuation, and
     * the upload body runs inside withContext on Dispatchers.IO, so it leaves the calling thread.
     */
    public final Object uploadImage(ArrayList<ImageItem> imgs, MultiFileSycnUploadCallback callback, Continuation<? super Unit> $completion) {
        // The lambda ignores its scope and passes imgs, callback and the inner continuation to
        // ImageUploadCoroutine. Progress and results reach the caller only through callback.
        Object result = BuildersKt.withContext(Dispatchers.getIO(), (Function2<CoroutineScope, Continuation<? super Unit>, Object>) (scope, continuation) -> ImageUploadCoroutineKt.ImageUploadCoroutine(imgs, callback, continuation), $completion);
        // If withContext suspended, the COROUTINE_SUSPENDED marker is returned so the caller
        // suspends too. Otherwise the work has already finished, whatever it returned is dropped,
        // and Unit is returned.
        return result == IntrinsicsKt.getCOROUTINE_SUSPENDED() ? result : Unit.INSTANCE;
    }

    /**
     * Only the two paths and call are checked; videoSize is passed on as given, including zero or
     * a negative value.
     */
    public final void uploadVideo(String coverPath, String videoPath, long videoSize, OnCallBack call) {
        Intrinsics.checkParameterIsNotNull(coverPath, "coverPath");
        Intrinsics.checkParameterIsNotNull(videoPath, "videoPath");
        Intrinsics.checkParameterIsNotNull(call, "call");
        // The upload list holds a single UploadBean built from the cover path, with file type 1
        // set explicitly.
        UploadBean bean = new UploadBean();
        bean.setFilePath(coverPath);
        bean.setFileType(1);
        ArrayList<UploadBean> imgUploadBeans = new ArrayList<>();
        imgUploadBeans.add(bean);
        // Only the cover image is queued here, as a one-element list. The video path and size are
        // not uploaded by this call; they are only handed to StickerSelectableItem.
        OssUploader.getInstance(BaseApplication.app).uploadMultiFiles(imgUploadBeans, new StickerSelectableItem(videoPath, call, videoSize));
    }
}

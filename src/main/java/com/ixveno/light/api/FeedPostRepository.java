/*
 * Sends a new feed post to the server and passes the parsed reply to a Kotlin callback. postFeed
 * unpacks a DiaryUploadBean into the form fields of FeedPostService.postFeed. It runs the request
 * on the RxJava io scheduler and delivers the result on the Android main thread through a
 * PostFeedObserver that wraps the callback.
 */
package com.ixveno.light.api;

import com.ixveno.light.post.bean.DiaryUploadBean;
import com.ixveno.light.post.bean.PostFeedBean;
import com.ixveno.lightlibrary.http.BaseCall;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

public final class FeedPostRepository extends BaseCall<FeedPostService> {

    /**
     * Created when the class loads; the private constructor keeps this the only instance.
     */
    public static final FeedPostRepository INSTANCE = new FeedPostRepository();

    private FeedPostRepository() {
    }

    @Override
    protected Class<FeedPostService> getApiServiceClass() {
        return FeedPostService.class;
    }


    public final void postFeed(DiaryUploadBean diaryUploadBean, Function1<
            ? super PostFeedBean, Unit> onSuccess) {
        Intrinsics.checkParameterIsNotNull(diaryUploadBean, "diaryUploadBean");
        Intrinsics.checkParameterIsNotNull(onSuccess, "onSuccess");

        FeedPostService apiService = this.apiService;
        int type = diaryUploadBean.getType();
        String content = diaryUploadBean.getContent();
        Intrinsics.checkExpressionValueIsNotNull(content, "diaryUploadBean.content");
        String imageIDList = diaryUploadBean.getImageIDList();
        Intrinsics.checkExpressionValueIsNotNull(imageIDList, "diaryUploadBean.imageIDList");
        int videoId = diaryUploadBean.getVideoId();
        int topicId = diaryUploadBean.getTopicId();
        String topicContent = diaryUploadBean.getTopicContent();
        if (topicContent == null) {
            topicContent = "";
        }
        int relationType = diaryUploadBean.getRelationType();
        String relationId = diaryUploadBean.getRelationId();
        if (relationId == null) {
            relationId = "";
        }
        String title = diaryUploadBean.getTitle();
        if (title == null) {
            title = "";
        }
        // Subscribing starts the request at once, and nothing here keeps the subscription, so the
        // call cannot be cancelled from this class.
        apiService.postFeed(type, content, imageIDList, videoId, topicId, topicContent, relationType, relationId, title,
                diaryUploadBean.getCover_id(), diaryUploadBean.getDuration(), diaryUploadBean.getGifStartMillisecond(),
                diaryUploadBean.getGifEndMillisecond()).subscribeOn(io.reactivex.schedulers.Schedulers.io()).unsubscribeOn(io.reactivex.schedulers

                .Schedulers.io()).observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread()).subscribe(new PostFeedObserver(onSuccess));

    }
}

/*
 * Issues the study diary and feed requests: likes, reports and deletions of diaries and replies,
 * reply posting, reply lists, and feed lists for a user or home page. A lazily created shared
 * instance forwards each call to StudyDiaryService and subscribes the caller's BaseObserver, so
 * the request starts at once and its result arrives only through that observer. Some methods pick
 * threads through schedulersTransformer, others set the io and main-thread schedulers inline, and
 * two set no observeOn. Calls that send the current user's identity read it from
 * BaseApplication.app at the moment they run.
 */
package com.ixveno.light.api;

import com.ixveno.light.bean.DynamicBean;
import com.ixveno.light.bean.RecommendDiaryBean;
import com.ixveno.light.bean.StudyDiaryInfoBean;
import com.ixveno.light.bean.StudyDiaryWriteReplayBean;
import com.ixveno.lightlibrary.BaseApplication;
import com.ixveno.lightlibrary.bean.BaseBean;
import com.ixveno.lightlibrary.http.BaseCall;
import com.ixveno.lightlibrary.http.BaseObserver;

public class StudyDiaryRequest extends BaseCall<StudyDiaryService> {

    /**
     * The first call creates the instance under the class lock, and every later call returns that
     * same object.
     */
    public static StudyDiaryRequest obtain() {
        synchronized (StudyDiaryRequest.class) {
            if (instance == null) instance = new StudyDiaryRequest();
        }
        return instance;
    }

    private static StudyDiaryRequest instance;

    @Override
    protected Class<StudyDiaryService> getApiServiceClass() {
        return StudyDiaryService.class;
    }

    /**
     * The reply delete, like, report and detail calls key only on the reply's long ID, and the
     * report call adds a free-text reason.
     */
    public void deleteReply(long replyID, BaseObserver paramBaseObserver) {
        ((StudyDiaryService)this.apiService).deleteReply(replyID
        ).compose(schedulersTransformer()).subscribe(paramBaseObserver);
    }

    public void doLikeReply(long replyID, BaseObserver paramBaseObserver) {
        ((StudyDiaryService)this.apiService).doLikeReply(replyID
        ).compose(schedulersTransformer()).subscribe(paramBaseObserver);
    }

    public void reportReply(long replyID, String reason, BaseObserver paramBaseObserver) {
        ((StudyDiaryService)this.apiService).reportReply(replyID, reason
        ).compose(schedulersTransformer()).subscribe(paramBaseObserver);
    }

    public void doCancelLikeReply(long replyID, BaseObserver paramBaseObserver) {
        ((StudyDiaryService)this.apiService).doCancelLikeReply(replyID
        ).compose(schedulersTransformer()).subscribe(paramBaseObserver);
    }

    public void getReplyReplyDetail(long replyID, BaseObserver paramBaseObserver) {
        ((StudyDiaryService)this.apiService).getReplyReplyDetail(replyID
        ).compose(schedulersTransformer()).subscribe(paramBaseObserver);
    }

    /**
     * Fetches the replies under one reply; tailID and sortType go to the server unchanged.
     */
    public void getReplyReplyList(long replyID, long tailID, String sortType, BaseObserver paramBaseObserver) {
        ((StudyDiaryService)this.apiService).getReplyReplyList(replyID, tailID, sortType
        ).compose(schedulersTransformer()).subscribe(paramBaseObserver);
    }

    /**
     * Uses the same service method as postDiaryReply and replyStudyDiary. Here replyID and
     * toUserID are passed as given, and Retrofit leaves a null one out of the form.
     */
    public void postReplyReply(long feedID, String content, String replyID, String toUserID, BaseObserver<StudyDiaryWriteReplayBean> paramBaseObserver) {
        ((StudyDiaryService)this.apiService).postDiaryReply(feedID, content, replyID, toUserID
        ).subscribeOn(io.reactivex.schedulers.Schedulers.io()
        ).unsubscribeOn(io.reactivex.schedulers.Schedulers.io()
        ).observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread()
        ).subscribe(paramBaseObserver);
    }

    /**
     * Delivers on the main thread, while doCancelLikeStudyDiary posts the same field to the same
     * endpoint without observeOn.
     */
    public void cancelLikeDiary(long feedID, BaseObserver<BaseBean> paramBaseObserver) {
        ((StudyDiaryService)this.apiService).cancelLikeDiary(feedID
        ).subscribeOn(io.reactivex.schedulers.Schedulers.io()
        ).unsubscribeOn(io.reactivex.schedulers.Schedulers.io()
        ).observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread()
        ).subscribe(paramBaseObserver);
    }

    /**
     * Uses the app-feed delete endpoint, whose field is named feed_id rather than feedID.
     */
    public void deleteDiary(long feedID, BaseObserver deleteObserver) {
        ((StudyDiaryService)this.apiService).delStudyDiary(feedID
        ).compose(schedulersTransformer()).subscribe(deleteObserver);
    }

    /**
     * No observeOn follows subscribeOn, so the observer is not moved to the main thread and must
     * not touch views directly.
     */
    public void doLikeStudyDiary(long feedID, String from, String pageSoure, String resource, String userKey, BaseObserver paramBaseObserver) {
        ((StudyDiaryService)this.apiService).doLikeStudyDiary(feedID, from, pageSoure, resource, userKey
        ).subscribeOn(io.reactivex.schedulers.Schedulers.io()
        ).unsubscribeOn(io.reactivex.schedulers.Schedulers.io()
        ).subscribe(paramBaseObserver);
    }

    /**
     * As in doLikeStudyDiary, the result is delivered without being switched to the main thread.
     */
    public void doCancelLikeStudyDiary(long feedID, BaseObserver paramBaseObserver) {
        ((StudyDiaryService)this.apiService).doCancelLikeStudyDiary(feedID
        ).subscribeOn(io.reactivex.schedulers.Schedulers.io()
        ).unsubscribeOn(io.reactivex.schedulers.Schedulers.io()
        ).subscribe(paramBaseObserver);
    }

    /**
     * Reads the uid and dynamic key from BaseApplication.app when called, so the request carries
     * the values held at that moment; targetUserID and tailID pass through unchanged.
     */
    public void getUserFeedList(int targetUserID, long tailID, BaseObserver paramBaseObserver) {
        ((StudyDiaryService)this.apiService).getUserFeedList(BaseApplication.app.getUid(), BaseApplication.app.getDynamicKey(), targetUserID, tailID
        ).compose(schedulersTransformer()).subscribe(paramBaseObserver);
    }

    /**
     * Sends the same identity fields as getUserFeedList but to a different endpoint, and adds a
     * type field.
     */
    public void getHomePageFeedList(int targetId, long tailID, long type, BaseObserver paramBaseObserver) {
        ((StudyDiaryService)this.apiService).getHomePageFeedList(BaseApplication.app.getUid(), BaseApplication.app.getDynamicKey(), targetId, tailID, type
        ).compose(schedulersTransformer()).subscribe(paramBaseObserver);
    }

    /**
     * Calls the same service method as getHomePageFeedList, and the int type widens to the long
     * field, so a type of 3 is sent as 3. The two methods differ only in that parameter's Java
     * type.
     */
    public void getSVLogList(int targetId, long tailID, int type, BaseObserver paramBaseObserver) {
        ((StudyDiaryService)this.apiService).getHomePageFeedList(BaseApplication.app.getUid(), BaseApplication.app.getDynamicKey(), targetId, tailID, type
        ).compose(schedulersTransformer()).subscribe(paramBaseObserver);
    }

    /**
     * Schedulers are set inline: the request runs on io and the observer is called on the main
     * thread.
     */
    public void getFeedDetail(long feedID, String pageSource, BaseObserver paramBaseObserver) {
        ((StudyDiaryService)this.apiService).getFeedDetail(feedID, pageSource
        ).subscribeOn(io.reactivex.schedulers.Schedulers.io()
        ).unsubscribeOn(io.reactivex.schedulers.Schedulers.io()
        ).observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread()
        ).subscribe(paramBaseObserver);
    }

    /**
     * page is a long passed straight through, and the reply parses into RecommendDiaryBean.
     */
    public void getVlogList(long feedID, long page, String pageSource, BaseObserver<RecommendDiaryBean> paramBaseObserver) {
        ((StudyDiaryService)this.apiService).getVlogList(feedID, page, pageSource
        ).compose(schedulersTransformer()).subscribe(paramBaseObserver);
    }

    /**
     * Sends the uid and dynamic key read from BaseApplication.app, and the uid widens to the long
     * userID field.
     */
    public void likeFeedListNew(long tailID, long targetUserID, BaseObserver paramBaseObserver) {
        ((StudyDiaryService)this.apiService).likeFeedListNew(BaseApplication.app.getUid(), BaseApplication.app.getDynamicKey(), tailID, targetUserID
        ).compose(schedulersTransformer()).subscribe(paramBaseObserver);
    }

    public void getStudyDiary(long feedID, BaseObserver<StudyDiaryInfoBean> paramBaseObserver) {
        ((StudyDiaryService)this.apiService).getStudyDiary(feedID
        ).compose(schedulersTransformer()).subscribe(paramBaseObserver);
    }

    public void getUserDynamic(long tailID, long targetUserID, BaseObserver<DynamicBean> paramBaseObserver) {
        ((StudyDiaryService)this.apiService).getUserDynamic(tailID, targetUserID
        ).subscribeOn(io.reactivex.schedulers.Schedulers.io()
        ).unsubscribeOn(io.reactivex.schedulers.Schedulers.io()
        ).observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread()
        ).subscribe(paramBaseObserver);
    }

    /**
     * Sends only feedID to the like-feed path, while doLikeStudyDiary adds extra source fields to
     * the same path; this method delivers on the main thread.
     */
    public void likeDiary(long feedID, BaseObserver<BaseBean> paramBaseObserver) {
        ((StudyDiaryService)this.apiService).likeDiary(feedID
        ).subscribeOn(io.reactivex.schedulers.Schedulers.io()
        ).unsubscribeOn(io.reactivex.schedulers.Schedulers.io()
        ).observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread()
        ).subscribe(paramBaseObserver);
    }

    /**
     * Posts a top-level reply. replyID and toUserID are null, so Retrofit omits both fields and
     * the server receives only feedID and content.
     */
    public void postDiaryReply(long feedID, String content, BaseObserver<StudyDiaryWriteReplayBean> paramBaseObserver) {
        ((StudyDiaryService)this.apiService).postDiaryReply(feedID, content, null, null
        ).subscribeOn(io.reactivex.schedulers.Schedulers.io()
        ).unsubscribeOn(io.reactivex.schedulers.Schedulers.io()
        ).observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread()
        ).subscribe(paramBaseObserver);
    }

    /**
     * Always asks for a limit of 10. tailID and sortType pass through, so the caller moves to
     * later pages by choosing the tailID.
     */
    public void queryStudyDiaryReplyList(long feedID, long tailID, String sortType, BaseObserver paramBaseObserver) {
        ((StudyDiaryService)this.apiService).queryStudyDiaryReplyList(feedID, tailID, sortType, 10
        ).subscribeOn(io.reactivex.schedulers.Schedulers.io()
        ).unsubscribeOn(io.reactivex.schedulers.Schedulers.io()
        ).observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread()
        ).subscribe(paramBaseObserver);
    }

    /**
     * Replies to a reply. String.valueOf turns replyID and userID into strings, so both fields are
     * always sent; for example, replyID 42 and userID 7 go out as "42" and "7". Unlike
     * postDiaryReply, these fields can never be left out.
     */
    public void replyStudyDiary(long feedID, int userID, String content, long replyID, BaseObserver paramBaseObserver
    ) {
        ((StudyDiaryService)this.apiService).postDiaryReply(feedID, content, String.valueOf(replyID), String.valueOf(userID)
        ).subscribeOn(io.reactivex.schedulers.Schedulers.io()
        ).unsubscribeOn(io.reactivex.schedulers.Schedulers.io()
        ).observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread()
        ).subscribe(paramBaseObserver);

    }

    /**
     * Overloads reportReply(long, String, ...) but targets the app-user report endpoint with type
     * and target_id fields. The argument count decides which overload runs, and four arguments
     * select this one.
     */
    public void reportReply(int type, long targetID, String reason, BaseObserver<BaseBean> reportObserver) {
        ((StudyDiaryService)this.apiService).reportReply(type, targetID, reason
        ).subscribeOn(io.reactivex.schedulers.Schedulers.io()
        ).unsubscribeOn(io.reactivex.schedulers.Schedulers.io()
        ).observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread()
        ).subscribe(reportObserver);
    }

    /**
     * Reports a diary by feedID with a free-text reason, and the reply is a plain BaseBean.
     */
    public void reportStudyDiary(long feedID, String reason, BaseObserver deleteObserver) {
        ((StudyDiaryService)this.apiService).reportStudyDiary(feedID, reason
        ).compose(schedulersTransformer()).subscribe(deleteObserver);
    }

    /**
     * Hits the same cancel-like-feed path as doCancelLikeStudyDiary and cancelLikeDiary, but also
     * sends the uid and dynamic key from BaseApplication.app.
     */
    public void unLikeStudyDiary(long feedID, BaseObserver deleteObserver) {
        ((StudyDiaryService)this.apiService).unLikeStudyDiary(BaseApplication.app.getUid(), BaseApplication.app.getDynamicKey(), feedID
        ).compose(schedulersTransformer()).subscribe(deleteObserver);
    }

}

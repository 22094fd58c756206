/*
 * Singleton that issues the three report-related requests through the inherited ReportApi
 * apiService and passes results to Kotlin callbacks via ReportReasonCallback,
 * SensitiveWordsCallback and ReportCallback. The two list lookups use the inherited
 * schedulersTransformer. report instead sets its schedulers explicitly and pairs a loading
 * indicator on the optional activity with DismissLoadingAction. When apiService or an intermediate
 * Observable is null, the methods return without subscribing and no callback runs.
 */
package com.ixveno.lightlibrary.http;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import com.ixveno.lightlibrary.base.BaseActivity;
import com.ixveno.lightlibrary.bean.ReportReasonBO;
import com.ixveno.lightlibrary.bean.ReportReasonBean;
import com.ixveno.lightlibrary.bean.SensitiveWordsBO;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

import java.util.List;

public final class ReportRepository extends BaseCall<ReportApi> {

    /**
     * Assigned once in the static initialiser below; the private constructor prevents any other
     * instance.
     */
    public static final ReportRepository INSTANCE;

    @Override
    protected Class<ReportApi> getApiServiceClass() {
        return ReportApi.class;
    }

    /**
     * 获取举报原因列表
     *
     * @param onSuccess 成功
     * @param onFail    失败
     */
    public final void getReportList(Function1<? super List<ReportReasonBO>, Unit> onSuccess,
                                    Function0<Unit> onFail) {
        // A null callback is rejected with an exception here, before any request is built.
        Intrinsics.checkParameterIsNotNull(onSuccess, "onSuccess");
        Intrinsics.checkParameterIsNotNull(onFail, "onFail");

        ReportApi apiService = this.apiService;
        Observable reportList;
        Observable observable;
        // If apiService or any Observable along the chain is null, the request is skipped silently
        // and onFail is not called either.
        if (apiService != null && (reportList = apiService.getReportList()) != null) {
            if ((observable = reportList.compose(this.schedulersTransformer())) != null) {
                observable.subscribe(new ReportReasonCallback(onSuccess, onFail));
            }
        }
    }

    /**
     * 获取敏感词
     *
     * @param onSuccess 成功
     * @param onFail    失败
     */
    public final void getSensitiveWords(Function1<? super List<SensitiveWordsBO>, Unit> onSuccess,
                                        Function0<Unit> onFail) {
        Intrinsics.checkParameterIsNotNull(onSuccess, "onSuccess");
        Intrinsics.checkParameterIsNotNull(onFail, "onFail");

        ReportApi apiService = this.apiService;
        Observable sensitiveWords;
        Observable observable;
        if (apiService != null && (sensitiveWords = apiService.getSensitiveWords()) != null) {
            if ((observable = sensitiveWords.compose(this.schedulersTransformer())) != null) {
                observable.subscribe(new SensitiveWordsCallback(onSuccess, onFail));
            }
        }
    }

    /**
     * 举报
     *
     * @param type          类型
     * @param relatedID     关联ID
     * @param relatedType   关联类型
     * @param reportedUser  被举报者ID
     * @param reportListID  举报原因ID
     * @param reason        手动输入举报原因
     * @param des           手动输入举报描述
     * @param imageIDs      图片IDs
     * @param chatIDs       聊天记录IDs
     * @param channelName   频道名称
     * @param callback      回调
     */
    public final void report(BaseActivity activity, int type, String relatedID, int relatedType, int reportedUser, int reportListID,
                             String reason, String des, String imageIDs, String chatIDs, String channelName,
                             Function0<Unit> callback) {
        // activity is the only nullable reference argument; every string and the callback are
        // checked, so pass empty strings rather than null for unused fields.
        Intrinsics.checkParameterIsNotNull(relatedID, "relatedID");
        Intrinsics.checkParameterIsNotNull(reason, "reason");
        Intrinsics.checkParameterIsNotNull(des, "des");
        Intrinsics.checkParameterIsNotNull(imageIDs, "imageIDs");
        Intrinsics.checkParameterIsNotNull(chatIDs, "chatIDs");
        Intrinsics.checkParameterIsNotNull(channelName, "channelName");
        Intrinsics.checkParameterIsNotNull(callback, "callback");

        // The loader appears before the request is built; DismissLoadingAction below hides it when
        // the request ends.
        if (activity != null) {
            activity.showLoading();
        }
        ReportApi apiService = this.apiService;
        Observable<ReportReasonBean> observable = apiService != null
                ? apiService.report(
                        type, relatedID, relatedType, reportedUser, reportListID, reason, des, imageIDs, chatIDs, channelName)
                : null;
        if (observable != null) {
            // subscribeOn and unsubscribeOn put the network call and its disposal on the io
            // scheduler. observeOn delivers results on the main thread, so the toasts in
            // ReportCallback run there. doFinally, placed after observeOn, hides the loader once
            // the result has reached ReportCallback or the subscription is disposed.
            observable.subscribeOn(Schedulers.io())
                 .unsubscribeOn(Schedulers.io())
                 .observeOn(AndroidSchedulers.mainThread())
                 .doFinally(new DismissLoadingAction(activity))
                 .subscribe(new ReportCallback(callback, activity));
        }
    }

    private ReportRepository() {
    }

    static {
        ReportRepository repository = new ReportRepository();
        INSTANCE = repository;
    }

}

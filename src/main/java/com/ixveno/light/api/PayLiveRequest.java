/*
 * Issues the paid live course requests: listing courses, starting an RTC live, checking for
 * overdue courses, posting an announcement and fetching a course stream. A lazily created shared
 * instance forwards the arguments to PayLiveService and subscribes the caller's BaseObserver. The
 * notice call also shows the activity's loading indicator for as long as its request lasts.
 */
package com.ixveno.light.api;

import com.ixveno.light.bean.live.CourseStreamBean;
import com.ixveno.light.bean.live.LiveOpenBean;
import com.ixveno.light.bean.live.OverdueCourseBean;
import com.ixveno.light.bean.live.PayLiveCourseListBean;
import com.ixveno.lightlibrary.base.BaseActivity;
import com.ixveno.lightlibrary.bean.BaseBean;
import com.ixveno.lightlibrary.http.BaseCall;
import com.ixveno.lightlibrary.http.BaseObserver;

public class PayLiveRequest extends BaseCall<PayLiveService> {

    /**
     * The first call creates the instance under the class lock, and every later call returns that
     * same object.
     */
    public static PayLiveRequest obtain() {
        synchronized (PayLiveRequest.class) {
            if (instance == null) instance = new PayLiveRequest();
        }
        return instance;
    }

    private static PayLiveRequest instance;

    @Override
    protected Class<PayLiveService> getApiServiceClass() {
        return PayLiveService.class;
    }

    /**
     * Schedulers are set inline: the request runs on the io scheduler and the observer is called
     * on the Android main thread.
     */
    public void getPayLiveCourseList(long liveID, int page, BaseObserver<PayLiveCourseListBean> paramBaseObserver) {
        this.apiService.getPayLiveCourseList(liveID, page)
                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .unsubscribeOn(io.reactivex.schedulers.Schedulers.io())
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(paramBaseObserver);
    }

    public void startRtcLive(long courseID, BaseObserver<LiveOpenBean> paramBaseObserver) {
        this.apiService.startRtcLive(courseID)
                .compose(schedulersTransformer())
                .subscribe(paramBaseObserver);
    }

    public void getHasOverdueCourse(BaseObserver<OverdueCourseBean> paramBaseObserver) {
        this.apiService.getHasOverdueCourse()
                .compose(schedulersTransformer())
                .subscribe(paramBaseObserver);
    }

    /**
     * showLoading runs before the request is even built. doFinally dismisses the indicator once
     * the stream completes, fails or is disposed, so it never stays on screen after the request
     * ends, and the lambda holds the activity until then.
     */
    public void postPayLiveNotice(BaseActivity activity, int payLiveID, String content, BaseObserver<BaseBean> paramBaseObserver) {
        activity.showLoading();
        this.apiService.postPayLiveNotice(payLiveID, content)
                .compose(schedulersTransformer())
                .doFinally(() -> {
                    activity.dismissLoading();
                })
                .subscribe(paramBaseObserver);
    }

    public void getCourseStream(long courseID, BaseObserver<CourseStreamBean> paramBaseObserver) {
        this.apiService.getCourseStream(courseID)
                .compose(schedulersTransformer())
                .subscribe(paramBaseObserver);
    }
}

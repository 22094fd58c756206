/*
 * Wraps the LiveService endpoints for live rooms and paid live courses. Each method calls one
 * apiService endpoint, composes it with the inherited schedulersTransformer(), and subscribes a
 * callback object that passes the result to the caller's lambda. Most methods that take an
 * activity dismiss its loading indicator in doFinally, so it clears on success or error. Only some
 * of them call showLoading first; the rest expect the caller to have shown it. closeLive picks
 * between the paid and free close calls by type.
 */
package com.ixveno.light.live.api

import android.annotation.SuppressLint

import com.ixveno.light.bean.MyLiveBean
import com.ixveno.light.live.bean.AudienceBean
import com.ixveno.light.live.bean.CourseDetailBean
import com.ixveno.light.live.bean.LiveCourseBean
import com.ixveno.light.live.bean.LiveInfoBO
import com.ixveno.light.live.bean.LiveInfoResponseBean
import com.ixveno.light.live.bean.LiveOpenBean
import com.ixveno.light.live.bean.LiveRecordBean
import com.ixveno.light.live.bean.LiveScheduleBean
import com.ixveno.light.live.bean.OnlinePayLiveBean
import com.ixveno.light.live.bean.PayLiveStartTimeRule
import com.ixveno.lightlibrary.base.BaseActivity
import com.ixveno.lightlibrary.bean.BaseBean
import com.ixveno.lightlibrary.http.BaseCall
import com.ixveno.lightlibrary.http.BaseObserver

object LiveRepository : BaseCall<LiveService>() {
    /**
     * Returns the LiveService class object. apiService, which every method here uses, is inherited
     * from BaseCall and is not declared in this object.
     */
    override fun getApiServiceClass()= LiveService::class.java

    fun createLive(title:String,coverID:String,categoryIds:String,baseApiSubscriber: BaseObserver<LiveInfoResponseBean>){
        // No activity is involved, so no loading indicator is touched. The caller's BaseObserver
        // receives the outcome directly.
        apiService.createLive(title,coverID,categoryIds).compose(schedulersTransformer()).subscribe(baseApiSubscriber)
    }

    //开启免费直播
    fun startFreeLive(liveId :String,baseApiSubscriber: BaseObserver<LiveOpenBean>){
        apiService.startFreeLive(liveId).compose(schedulersTransformer()).subscribe(baseApiSubscriber)
    }

    //关闭免费直播间
    fun closeFreeLive(act:BaseActivity, liveId: String,onSuccess:(BaseBean)->Unit) {
        // This method never calls showLoading but still dismisses in doFinally, so the caller is
        // expected to show the indicator first. closeLive routes every type other than 1 here.
        apiService.closeFreeLive(liveId)
            .compose(schedulersTransformer()).doFinally { act.dismissLoading() }.subscribe(BaseBeanToastCallback(onSuccess,act))
    }

    // 查看观众
    fun getAudienceList(liveId:String,callback:(AudienceBean)->Unit) {
        // There is no activity parameter, so no loading indicator is shown or dismissed, and only
        // a success lambda is wrapped.
        apiService.getAudienceList(liveId).compose(schedulersTransformer()).subscribe(AudienceCallback(callback))
    }

    //获取购买直播课的直播列表
    fun getPayLiveList(act:BaseActivity, page:Int, pageSize:Int, onSuccess:(MyLiveBean)->Unit, onError:()->Unit){
        act.showLoading()
        // onError is handed to MyLiveCallback alongside onSuccess, and it takes no arguments, so
        // no error detail reaches the caller.
        apiService.getPayLiveList(page,pageSize).compose(schedulersTransformer()).doFinally { act.dismissLoading() }.subscribe(MyLiveCallback(onSuccess,onError))
    }

    //获取直播课详情
    fun liveDetail(act:BaseActivity, liveId:String,onSuccess:(LiveInfoResponseBean)->Unit){
        // Like payLiveDetail, it dismisses without showing. The activity is also passed into the
        // callback along with onSuccess.
        apiService.liveDetail(liveId).compose(schedulersTransformer()).doFinally { act.dismissLoading() }.subscribe(LiveInfoCallback(onSuccess,act))
    }

    //获取某一场直播的课程信息
    fun payLiveDetail(act:BaseActivity, courseId:String,onSuccess:(CourseDetailBean)->Unit){
        apiService.payLiveDetail(courseId).compose(schedulersTransformer()).doFinally { act.dismissLoading() }.subscribe(LiveDetailCourseCallback(onSuccess,act))
    }

    //获取某场直播参加的课程
    fun getOnlinePayLive(id: Int,onSuccess: (OnlinePayLiveBean)->Unit){
        apiService.getOnlinePayLive(id).compose(schedulersTransformer()).subscribe(OnlinePayLiveCallback(onSuccess))
    }

    //获取付费开播限制
    fun getTimeRule(act:BaseActivity, onSuccess: (PayLiveStartTimeRule) -> Unit){
        act.showLoading()
        apiService.getPayLiveStartTime().compose(schedulersTransformer()).doFinally { act.dismissLoading() }.subscribe(PayLiveStartTimeRuleCallback(onSuccess))
    }

    //创建直播课
    fun createPayLive(act:BaseActivity, title: String,description: String,mode:Int,period: Int,categoriesIds:String,onSuccess:(BaseBean)->Unit) {
        // createPayLive shows no indicator, yet it dismisses one. Its callback gets only onSuccess
        // and no activity.
        apiService.createPayLive(title,description,mode,period,categoriesIds).compose(schedulersTransformer()).doFinally { act.dismissLoading() }.subscribe(BaseBeanInvokeCallback(onSuccess))
    }

    //删除直播课
    fun deletePayLive(act:BaseActivity, id:Int,onSuccess:()->Unit) {
        act.showLoading()
        // onSuccess takes no arguments, so BaseBeanRunnableCallback discards the response bean.
        apiService.deletePayLive(id).compose(schedulersTransformer()).doFinally { act.dismissLoading() }.subscribe(BaseBeanRunnableCallback(onSuccess))
    }

    //编辑直播课
    fun editPayLive(act:BaseActivity, pay_live_id: String,title: String,description: String,mode:Int,period: Int,categoriesIds:String,onSuccess:(BaseBean)->Unit) {
        // It has the same argument shape as createPayLive plus pay_live_id, but uses its own
        // EditPayLiveInvokeCallback wrapper.
        apiService.editPayLive(pay_live_id, title,description,mode,period,categoriesIds).compose(schedulersTransformer()).doFinally { act.dismissLoading() }.subscribe(EditPayLiveInvokeCallback(onSuccess))
    }

    //获取课表
    fun getPayLiveCourseList(act:BaseActivity, pay_live_id: String, page: Int,onSuccess:(LiveCourseBean)->Unit) {
        apiService.getPayLiveCourseList(pay_live_id, page).compose(schedulersTransformer()).doFinally { act.dismissLoading() }.subscribe(LiveCourseToastCallback(onSuccess,act))
    }

    //发布结束某一场直播
    fun payLiveCloseOneCourse(act:BaseActivity, courseId:String,callback:(BaseBean)->Unit){
        apiService.payLiveCloseOneCourse(courseId).compose(schedulersTransformer()).doFinally { act.dismissLoading() }.subscribe(CloseCourseToastCallback(callback,act))
    }

    //关闭直播
    fun closeLive(act:BaseActivity, type: Int, id: String, onSuccess: (BaseBean) -> Unit) {
        // When type is 1, id is treated as a course id and one paid course is closed. Any other
        // value treats id as a free live id. Neither path shows the indicator, but both dismiss
        // it.
        if (type == 1){
            payLiveCloseOneCourse(act ,id ,onSuccess)
        }else{
            closeFreeLive(act ,id ,onSuccess)
        }
    }

    //立即开播和预告开播的时间段
    fun getLiveSchedule(act:BaseActivity, type: Int,onSuccess:(LiveScheduleBean)->Unit,onError:()->Unit) {
        // The indicator is shown only for type 1, while doFinally dismisses it for every type. For
        // example, type 2 still calls dismissLoading.
        if (type == 1){act.showLoading()}
        apiService.getLiveSchedule(type).compose(schedulersTransformer()).doFinally { act.dismissLoading() }.subscribe(LiveScheduleCallback(onSuccess,onError))
    }

    //获取直播分享内容
    fun getLiveShareContent(act:BaseActivity, type: Int, live_id: String,callback:(LiveInfoBO)->Unit) {
        act.showLoading()
        apiService.getLiveShareContent(type,live_id).compose(schedulersTransformer()).doFinally { act.dismissLoading() }.subscribe(LiveShareContentCallback(callback))
    }

    /**
     * Suppressed because the Disposable returned by subscribe with two consumers is discarded.
     */
    @SuppressLint("CheckResult")
    fun getLiveList(page: Int,onNext:(LiveRecordBean)->Unit,onError:(Throwable)->Unit){
        // Unlike the other methods, errors reach onError as the raw Throwable through a separate
        // consumer, and no activity or loading indicator is involved.
        apiService.liveRecord(page)
            .compose(schedulersTransformer())
            .subscribe(LiveRecordConsumer<LiveRecordBean>(onNext),ThrowableConsumer<Throwable>(onError))
    }
}

/*
 * Wraps the QA API service for question rooms, answers, reports and common replies. Each method
 * issues one request, applies schedulersTransformer, and subscribes a small callback object built
 * around the caller's lambdas. Methods that receive an activity show its loading indicator before
 * the request and attach a doFinally action built from the same activity. Because doFinally runs
 * after success, error or disposal, the indicator is dismissed on every path. Nullable-activity
 * variants use a safe call, so a null activity simply skips showing loading. The two question-list
 * queries also accept a Disposable consumer that defaults to a no-op and pass it to their
 * subscriber.
 */
package com.ixveno.light.network

import android.annotation.SuppressLint
import com.ixveno.light.qa.bean.CommonAnswerBO
import com.ixveno.light.qa.bean.QaAnswerBO
import com.ixveno.light.qa.bean.QaCreateRoomBean
import com.ixveno.light.qa.bean.QaDetailBean
import com.ixveno.light.qa.bean.QaInfoBean
import com.ixveno.light.qa.bean.QaRoomBean
import com.ixveno.light.qa.bean.RoomInfo
import com.ixveno.light.qa.bean.WhetherCreateBean
import com.ixveno.lightlibrary.base.BaseActivity
import com.ixveno.lightlibrary.http.BaseCall
import io.reactivex.disposables.Disposable

/**
 * Singleton; BaseCall<QaApi> provides apiService and schedulersTransformer, and getApiServiceClass
 * supplies the QaApi class for it.
 */
object QaRepository : BaseCall<QaApi>() {

    /**
     * 接口定义类
     */
    override fun getApiServiceClass(): Class<QaApi> = QaApi::class.java

    /**
     * 获取抢答房间列表
     */
    fun getRoomList(roomType: Int, onSuccess: (QaRoomBean) -> Unit, onError: () -> Unit) {
        // No loading indicator is used; both success and failure are routed through QaRoomCallback
        // to the two lambdas.
        apiService.getQaRoomList(roomType)
            .compose(schedulersTransformer())
            .subscribe(QaRoomCallback(onSuccess, onError))
    }

    /**
     * 回答问题
     */
    fun answerQa(activity: BaseActivity?, qaId: Int, content: String, callback: (QaAnswerBO) -> Unit) {
        // Loading is shown before the request, and SafeDismissLoadingRunnable receives the same
        // possibly-null activity for the doFinally step.
        activity?.showLoading()
        apiService.answerQa(qaId, content)
            .compose(schedulersTransformer())
            .doFinally(SafeDismissLoadingRunnable(activity))
            .subscribe(QaAnswerCallback(callback))
    }

    /**
     * 忽略问题
     */
    fun ignoreQa(activity: BaseActivity?, qaId: Int, callback: () -> Unit) {
        activity?.showLoading()
        apiService.ignoreQa(qaId)
            .compose(schedulersTransformer())
            .doFinally(SafeDismissLoadingCommand(activity))
            .subscribe(BaseBeanSuccessListener(callback))
    }

    /**
     * 已回答的问题列表
     */
    fun getQaAnsweredList(type: Int, kind: Int, callback: (QaInfoBean) -> Unit, onError: () -> Unit, disposable: (Disposable) -> Unit = {}) {
        // The disposable lambda lets the caller receive the subscription; when omitted, it is
        // ignored.
        apiService.getQaAnsweredList(type, kind)
            .compose(schedulersTransformer())
            .subscribe(QaInfoSubscriber(disposable, callback, onError))
    }


    /**
     * 未回答的问题列表
     */
    fun getQaNotAnswerList(type: Int, kind: Int, callback: (QaInfoBean) -> Unit, onError: () -> Unit, disposable: (Disposable) -> Unit = {}) {
        apiService.getQaNotAnswerList(type, kind)
            .compose(schedulersTransformer())
            .subscribe(QaInfoObserver(disposable, callback, onError))
    }


    /**
     * 问答 举报
     */
    fun reportQa(activity: BaseActivity?, kind: Int, type: Int, id: Int, tagId: Int, callback: () -> Unit) {
        activity?.showLoading()
        apiService.reportQa(kind, type, id, tagId)
            .compose(schedulersTransformer())
            .doFinally(SafeDismissLoadingJob(activity))
            .subscribe(BaseBeanSuccessTrigger(callback))
    }

    /**
     * 举报用户
     */
    fun reportUser(activity: BaseActivity?, kind: Int, type: Int, id: Int, tagId: Int, callback: () -> Unit) {
        activity?.showLoading()
        apiService.reportUser(kind, type, id, tagId)
            .compose(schedulersTransformer())
            .doFinally(SafeDismissLoadingAction(activity))
            .subscribe(BaseBeanSuccessCallback(callback))
    }

    /**
     * 查看问答详情
     */
    fun getQaDetailList(
        act: BaseActivity,
        type: Int,
        id: Int,
        rank: Int,
        callback: (QaDetailBean?) -> Unit,
        onError: () -> Unit
    ) {
        // Loading is shown only for rank 1, but the dismiss action is attached for every rank.
        if (rank == 1) {
            act.showLoading()
        }
        apiService.getQaDetailList(type, id, rank)
            .compose(schedulersTransformer())
            .doFinally(DismissLoadingCommand(act))
            .subscribe(QaDetailCallback(callback, onError))
    }


    /**
     * 是否可以创建抢答
     */
    @SuppressLint("CheckResult")
    fun whetherCreateQaRoom(act: BaseActivity, onNext: (WhetherCreateBean?) -> Unit) {
        // The CheckResult suppression silences the lint warning for ignoring the value returned by
        // subscribe.
        act.showLoading()
        apiService.whetherCreatedRoom()
            .compose(schedulersTransformer())
            .doFinally(DismissLoadingAction(act))
            .subscribe(WhetherCreateCallback(onNext))
    }

    /**
     * 创建问答房间
     */
    @SuppressLint("CheckResult")
    fun createQaRoom(
        act: BaseActivity,
        title: String,
        endTime: String,
        audio: Int,
        type: Int,
        onNext: (QaCreateRoomBean?) -> Unit
    ) {
        act.showLoading()
        apiService.createQaRoom(title, endTime, audio, type)
            .compose(schedulersTransformer())
            .doFinally(DismissLoadingJob(act))
            .subscribe(QaCreateRoomCallback(onNext))
    }

    /**
     * 获取常用回复语列表
     */
    fun getCommonAnswerList(callback: (MutableList<CommonAnswerBO>) -> Unit) {
        // No loading and no error lambda; the list reaches the caller only through
        // CommonAnswerListCallback.
        apiService.getCommonAnswerList()
            .compose(schedulersTransformer())
            .subscribe(CommonAnswerListCallback(callback))
    }

    /**
     * 新增回复语
     */
    fun addCommonAnswer(activity: BaseActivity?, qaContent: String, answerContent: String, callback: () -> Unit) {
        activity?.showLoading()
        apiService.addCommonAnswer(qaContent, answerContent)
            .compose(schedulersTransformer())
            .doFinally(DismissLoadingRunnable(activity))
            .subscribe(BaseBeanSuccessNotifier(callback))
    }

    /**
     * 删除抢答房回复语
     */
    fun deleteCommonAnswer(activity: BaseActivity?, id: Int, callback: () -> Unit) {
        activity?.showLoading()
        apiService.deleteCommonAnswer(id)
            .compose(schedulersTransformer())
            .doFinally(SafeDismissLoadingTask(activity))
            .subscribe(BaseBeanSuccessHandler(callback))
    }

    /**
     * 关闭抢答
     */
    fun closeQaRoom(act: BaseActivity, roomId: Int, callback: () -> Unit) {
        // Takes a non-null activity, so loading is always shown and dismissed in doFinally.
        act.showLoading()
        apiService.closeQaRoom(roomId)
            .compose(schedulersTransformer())
            .doFinally(DismissLoadingTask(act))
            .subscribe(BaseBeanSuccessAction(callback))
    }

    /**
     * 问答详情
     */
    fun getRoomDetail(roomId: Int, callback: (RoomInfo?) -> Unit) {
        // Runs without any loading indicator; the possibly-null RoomInfo goes straight to the
        // callback.
        apiService.getQaRoomDetail(roomId)
            .compose(schedulersTransformer())
            .subscribe(QaRoomInfoCallback(callback))
    }
}

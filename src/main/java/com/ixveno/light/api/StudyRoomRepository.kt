/*
 * Wraps the study-room endpoints of StudyRoomApi in two styles. enterRoom and the three-argument
 * getSupportedRoomList pass results and errors to caller lambdas. The other functions take a
 * BaseActivity and show its loading indicator before the request. They hide it in doFinally once
 * the stream ends and drop errors, so only a success reaches onNext. Every request goes through
 * BaseCall's schedulersTransformer, and none returns a handle for cancellation.
 */
package com.ixveno.light.api

import android.annotation.SuppressLint
import com.ixveno.light.bean.RoomProductBO
import com.ixveno.light.bean.SupportRoomResultBO
import com.ixveno.light.bean.SupportedRoomInfoBO
import com.ixveno.light.studyroom.bean.StudyCreateRoomBean
import com.ixveno.lightlibrary.base.BaseActivity
import com.ixveno.lightlibrary.bean.BaseBean
import com.ixveno.lightlibrary.http.BaseCall
import io.reactivex.Observer
import io.reactivex.disposables.Disposable

object StudyRoomRepository : BaseCall<StudyRoomApi>() {

    override fun getApiServiceClass(): Class<StudyRoomApi> {
        return StudyRoomApi::class.java
    }

    /**
     * 打开或进入房间
     */
    @SuppressLint("CheckResult")
    fun enterRoom(
        id: Int,
        isEnter: Int,
        type: String = "",
        onSuccess: (StudyCreateRoomBean) -> Unit,
        onError: (Throwable) -> Unit
    ) {
        // type is forwarded as given, so a caller that omits it sends the parameter's default.
        apiService.enterRoom(id, isEnter, type)
            .compose(schedulersTransformer())
            .subscribe({ onSuccess(it) }, { onError(it) })
    }

    /**
     * Errors are consumed without further action, so a failed request never calls onNext.
     * doFinally still dismisses the loading indicator.
     */
    @SuppressLint("CheckResult")
    fun getRoomProducts(act: BaseActivity, onNext: (RoomProductBO?) -> Unit) {
        // showLoading runs before the request is built, so the indicator covers the whole call;
        // doFinally hides it on success, on error or on disposal.
        act.showLoading()
        apiService.getRoomProducts()
            .compose(schedulersTransformer())
            .doFinally { act.dismissLoading() }
            .subscribe({ onNext(it) }, { })
    }

    /**
     * 可休闲房间列表
     */
    @SuppressLint("CheckResult")
    fun getSupportedRoomList(
        act: BaseActivity,
        productId: Int,
        onNext: (SupportedRoomInfoBO?) -> Unit
    ) {
        // This overload shows the loading indicator and drops errors; the three-argument overload
        // below reports errors to the caller instead.
        act.showLoading()
        apiService.getSupportedRoomList(productId)
            .compose(schedulersTransformer())
            .doFinally { act.dismissLoading() }
            .subscribe({ onNext(it) }, { })
    }

    /**
     * 修改房间名字
     */
    @SuppressLint("CheckResult")
    fun setRoomInfo(
        act: BaseActivity, orderNo: String, name: String,
        isEnable: Int, startTime: String, onNext: (BaseBean?) -> Unit
    ) {
        // All four values go to the API unchanged; a failed request leaves onNext uncalled.
        act.showLoading()
        apiService.setRoomInfo(orderNo, name, isEnable, startTime)
            .compose(schedulersTransformer())
            .doFinally { act.dismissLoading() }
            .subscribe({ onNext(it) }, { })
    }

    /**
     * 增购房间
     */
    @SuppressLint("CheckResult")
    fun supportLearningRoom(
        act: BaseActivity, productId: Int = 0, renewPayTimeMonth: Int, payRoomCount: Int,
        renewCountMonth: Int, payRoomTimeMonth: Int, onNext: (SupportRoomResultBO?) -> Unit
    ) {
        // productId is 0 when omitted; the four month and count values are passed to the API in
        // the same order they are declared.
        act.showLoading()
        apiService.supportLearningRoom(
            productId,
            renewPayTimeMonth,
            payRoomCount,
            renewCountMonth,
            payRoomTimeMonth
        )
            .compose(schedulersTransformer())
            .doFinally { act.dismissLoading() }
            .subscribe({ onNext(it) }, { })
    }

    @SuppressLint("CheckResult")
    fun getSupportedRoomList(
        productId: Int,
        onNext: (SupportedRoomInfoBO) -> Unit,
        onError: (Throwable) -> Unit
    ) {
        // No activity is involved, so no loading indicator is shown; the bean given to onNext is
        // non-null.
        apiService.getSupportedRoomList(productId)
            .compose(schedulersTransformer())
            .subscribe(object : Observer<SupportedRoomInfoBO> {
                override fun onSubscribe(d: Disposable) {}

                override fun onNext(t: SupportedRoomInfoBO) {
                    onNext.invoke(t)
                }

                override fun onError(e: Throwable) {
                    onError.invoke(e)
                }

                override fun onComplete() {}
            })
    }
}

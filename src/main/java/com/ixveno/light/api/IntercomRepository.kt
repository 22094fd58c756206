/*
 * Exposes the intercom endpoints of IntercomApi as calls that report through success and error
 * lambdas. Each function takes the stream from apiService, applies BaseCall's
 * schedulersTransformer, then subscribes, passing each emitted bean to onSuccess and any error to
 * onError. No function returns a handle, so a request cannot be cancelled from here.
 * getIntercomList and interEmptyRoom subscribe with a full Observer whose onSubscribe and
 * onComplete do nothing, and it routes values and errors the same way as the lambda form.
 */
package com.ixveno.light.api

import android.annotation.SuppressLint
import com.ixveno.light.bean.IntercomChannelListBean
import com.ixveno.light.bean.IntercomChannelsBean
import com.ixveno.light.bean.MoodMatchBean
import com.ixveno.lightlibrary.bean.intercom.IntercomAutoSearchBean
import com.ixveno.lightlibrary.bean.intercom.IntercomRoomBean
import com.ixveno.lightlibrary.http.BaseCall
import io.reactivex.Observer
import io.reactivex.disposables.Disposable

object IntercomRepository : BaseCall<IntercomApi>() {

    /**
     * Names IntercomApi as the service interface, matching the type argument given to BaseCall.
     */
    override fun getApiServiceClass(): Class<IntercomApi> {
        return IntercomApi::class.java
    }


    /**
     * 自动打开通话
     */
    @SuppressLint("CheckResult")
    fun automaticCall(onSuccess: (IntercomAutoSearchBean) -> Unit, onError: (Throwable) -> Unit) {
        apiService.automaticCall()
            .compose(schedulersTransformer())
            .subscribe({ onSuccess(it) }, { onError(it) })
    }

    /**
     * 获取对讲频道
     */
    @SuppressLint("CheckResult")
    fun getIntercomChannels(onSuccess: (IntercomChannelsBean) -> Unit, onError: (Throwable) -> Unit) {
        apiService.intercomChannels()
            .compose(schedulersTransformer())
            .subscribe({ onSuccess(it) }, { onError(it) })
    }

    @SuppressLint("CheckResult")
    fun getIntercomList(onSuccess: (IntercomChannelListBean?) -> Unit, onError: (Throwable) -> Unit) {
        // intercomList is read as a property through its Java getter; onSuccess accepts a nullable
        // bean, but here it only receives the non-null value from onNext.
        apiService.intercomList
            .compose(schedulersTransformer())
            .subscribe(object : Observer<IntercomChannelListBean> {
                // The Disposable is dropped, so the caller cannot cancel this subscription.
                override fun onSubscribe(d: Disposable) {}

                override fun onNext(t: IntercomChannelListBean) {
                    onSuccess(t)
                }

                override fun onError(e: Throwable) {
                    // invoke calls the caller's lambda parameter, not this Observer's method of
                    // the same name.
                    onError.invoke(e)
                }

                override fun onComplete() {}
            })
    }

    /**
     * 对讲情绪匹配列表
     */
    @SuppressLint("CheckResult")
    fun getMoodMatch(onSuccess: (MoodMatchBean) -> Unit, onError: (Throwable) -> Unit) {
        apiService.moodMatch()
            .compose(schedulersTransformer())
            .subscribe({ onSuccess(it) }, { onError(it) })
    }

    /**
     * 查询空房间
     */
    @SuppressLint("CheckResult")
    fun interEmptyRoom(onSuccess: (IntercomRoomBean?) -> Unit, onError: (Throwable) -> Unit) {
        // Always sends true; callers cannot change this argument.
        apiService.interEmptyRoom(true)
            .compose(schedulersTransformer())
            .subscribe(object : Observer<IntercomRoomBean> {
                override fun onSubscribe(d: Disposable) {}

                override fun onNext(t: IntercomRoomBean) {
                    onSuccess(t)
                }

                override fun onError(e: Throwable) {
                    onError.invoke(e)
                }

                override fun onComplete() {}
            })
    }

    /**
     * Same lambda pattern as above; it yields the IntercomRoomBean type that interEmptyRoom and
     * randomEnterIntercomRoom also return.
     */
    @SuppressLint("CheckResult")
    fun popularEnterAgoraVoiceRoom(
        onSuccess: (IntercomRoomBean) -> Unit,
        onError: (Throwable) -> Unit
    ) {
        apiService.popularEnterAgoraVoiceRoom()
            .compose(schedulersTransformer())
            .subscribe({ onSuccess(it) }, { onError(it) })
    }

    /**
     * 随机进入对讲房间
     */
    @SuppressLint("CheckResult")
    fun randomEnterIntercomRoom(
        isOccupy: Boolean,
        onSuccess: (IntercomRoomBean) -> Unit,
        onError: (Throwable) -> Unit
    ) {
        // isOccupy is passed to the API unchanged.
        apiService.randomEnterIntercomRoom(isOccupy)
            .compose(schedulersTransformer())
            .subscribe({ onSuccess(it) }, { onError(it) })
    }

    /**
     * 再次拨打
     */
    @SuppressLint("CheckResult")
    fun reCall(onSuccess: (IntercomAutoSearchBean) -> Unit, onError: (Throwable) -> Unit) {
        // Yields the same IntercomAutoSearchBean type as automaticCall, so both can share one
        // success handler.
        apiService.reCall()
            .compose(schedulersTransformer())
            .subscribe({ onSuccess(it) }, { onError(it) })
    }


}

/*
 * Wraps the study-room calls of StudyRoomService for callers. Each method takes apiService from
 * BaseCall, composes it with schedulersTransformer(), and subscribes with a success consumer and
 * an error consumer built around the caller's handlers. The Disposable returned by subscribe is
 * dropped, so a request cannot be cancelled through this object.
 */
package com.ixveno.light.api2

import android.annotation.SuppressLint
import com.ixveno.light.bean.dialog.DialogOngoingStudyRoomBean
import com.ixveno.light.studyroom.bean.StudyCreateRoomBean
import com.ixveno.light.studyroom.bean.StudyRoomDetailsBean
import com.ixveno.light.studyroom.bean.StudyRoomQuickJoinBean
import com.ixveno.lightlibrary.http.BaseCall
import com.ixveno.lightlibrary.http.BaseObserver

object StudyRoomRepository : BaseCall<StudyRoomService>() {

    /**
     * Gives BaseCall the service interface class that apiService is typed by.
     */
    override fun getApiServiceClass() = StudyRoomService::class.java


    /**
     * CheckResult is suppressed because the Disposable from subscribe is never stored.
     */
    @SuppressLint("CheckResult")
    fun enterRoom(
        roomId: Int,
        mode: Int,
        type: String = "",
        onSuccess: (StudyCreateRoomBean) -> Unit,
        onError: (Throwable) -> Unit
    ) {
        apiService
            .enterRoom(roomId, mode, type)
            .compose(schedulersTransformer())
            .subscribe(CreateRoomSuccessConsumer(onSuccess), CreateRoomErrorConsumer(onError))
    }

    /**
     * Unlike the other methods, both outcomes go to one BaseObserver, which each of the two
     * consumers wraps.
     */
    @SuppressLint("CheckResult")
    fun getRoomList(page: Int, observer: BaseObserver<DialogOngoingStudyRoomBean>) {
        apiService
            .getRoomList(page)
            .compose(schedulersTransformer())
            .subscribe(OngoingStudyRoomConsumer(observer), OngoingStudyRoomErrorConsumer(observer))
    }

    @SuppressLint("CheckResult")
    fun getRoomPage(page: Int, onSuccess: (StudyRoomDetailsBean) -> Unit, onError: (Throwable) -> Unit) {
        apiService
            .getRoomPage(page)
            .compose(schedulersTransformer())
            .subscribe(StudyRoomDetailsConsumer(onSuccess), StudyRoomDetailsErrorConsumer(onError))
    }

    @SuppressLint("CheckResult")
    fun quickJoinRoom(onSuccess: (StudyRoomQuickJoinBean) -> Unit, onError: (Throwable) -> Unit) {
        apiService
            .quickJoinRoom()
            .compose(schedulersTransformer())
            .subscribe(QuickJoinConsumer(onSuccess), QuickJoinErrorConsumer(onError))
    }

}

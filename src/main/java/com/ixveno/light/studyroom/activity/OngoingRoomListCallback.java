/*
 * Observer for one page of ongoing study rooms, built by OngoingRoomListFactory, which supplies
 * the view and the view model. Success hands the page to the view and moves the view model's
 * tailId paging cursor forward. An error reports the fetch as failed.
 */
package com.ixveno.light.studyroom.activity;

import com.ixveno.light.bean.dialog.DialogOngoingStudyRoomBean;
import com.ixveno.lightlibrary.http.BaseObserver;

public final class OngoingRoomListCallback extends BaseObserver<DialogOngoingStudyRoomBean> {
    final OngoingRoomListFactory parent;

    OngoingRoomListCallback(OngoingRoomListFactory parent) {
        super();
        this.parent = parent;
    }

    @Override
    public void onError(int code, String msg) {
        super.onError(code, msg);
        // getDataFail receives true on every error, whatever the code.
        this.parent.view.getDataFail(true);
    }

    @Override
    public void onSuccess(DialogOngoingStudyRoomBean t) {
        // A null bean throws here and never reaches the view.
        kotlin.jvm.internal.Intrinsics.checkParameterIsNotNull(t, "t");
        // A tailId of 0 marks the first page, so this flag is worked out before the cursor below
        // moves: the first load passes true and later loads pass false.
        this.parent.view.setNewData(t, this.parent.viewModel.tailId == 0);
        com.ixveno.light.studyroom.activity.StudyRoomListViewModel viewModel = this.parent.viewModel;
        java.util.List<com.ixveno.light.bean.dialog.DialogOngoingStudyRoomBO> roomList = t.getRoom_list();
        kotlin.jvm.internal.Intrinsics.checkExpressionValueIsNotNull(roomList, "t.room_list");
        // The last room's id becomes the paging cursor, so ids 12, 15 and 20 give a tailId of 20.
        // An empty list leaves the previous value.
        if (roomList.size() > 0) {
            viewModel.tailId = (int) kotlin.collections.CollectionsKt.last(roomList).getId();
        }
    }
}

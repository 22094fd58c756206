/*
 * Handles one page of the study room list request for the new team screen: page 0 replaces the
 * adapter data and shows the list, later pages append, and the response's tail id is kept in
 * roomPage for the next request. Errors are routed to onComplete, so the refresh is stopped on
 * failure too.
 */
package com.ixveno.light.group.activity;

import android.view.View;

import com.ixveno.light.group.bean.TeamStudyRoomBean;
import com.ixveno.lightlibrary.http.BaseObserver;

import java.util.ArrayList;
import java.util.List;

class StudyRoomListCallback extends BaseObserver<TeamStudyRoomBean> {
    StudyRoomListCallback(NewTeamActivity teamActivity, int page) {
        super();
        this.activity = teamActivity;
        this.page = page;
    }

    final NewTeamActivity activity;
    final int page;

    @Override
    public void onComplete() {
        super.onComplete();
        activity.stopRefresh();
    }

    @Override
    public void onError(int code, String msg) {
        onComplete();
    }

    @Override
    public void onSuccess(TeamStudyRoomBean roomBean) {
        List<TeamStudyRoomBean.RoomListBO> roomListBOS = roomBean.getRoomList();
        // Stored even when the page comes back empty.
        activity.roomPage = roomBean.getTailID();
        boolean isEnd = roomBean.isIsEnd();
        if (roomListBOS != null && roomListBOS.size() > 0) {
            if (activity.roomAdapter != null) {
                if (page == 0) {
                    activity.roomListView.setVisibility(View.VISIBLE);
                    activity.roomAdapter.setNewData(roomListBOS);
                } else {
                    activity.roomAdapter.addData(roomListBOS);
                }
                activity.roomAdapter.getLoadMoreModule().loadMoreComplete();
            }
        } else {
            // An empty page ends paging; on page 0 it also hides the list and clears the old rows.
            activity.roomAdapter.getLoadMoreModule().loadMoreEnd();
            if (page == 0) {
                activity.roomListView.setVisibility(View.GONE);
                activity.roomAdapter.setNewData(new ArrayList<TeamStudyRoomBean.RoomListBO>());
            }
        }
        // isEnd ends paging even after a non-empty page.
        if (isEnd) {
            activity.roomAdapter.getLoadMoreModule().loadMoreEnd(isEnd);
        }
    }

}

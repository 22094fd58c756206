/*
 * Opens a study room when a row of the room list is tapped. It launches LiveRoomLauncher with the
 * room's user id and follow flag and enters by desk number and learning room id.
 */
package com.ixveno.light.group.activity;

import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.ixveno.light.group.bean.TeamStudyRoomBean;
import com.ixveno.light.im.LiveRoomLauncher;

class StudyRoomItemClickListener implements OnItemClickListener {
    final NewTeamActivity activity;

    StudyRoomItemClickListener(NewTeamActivity teamActivity) {
        super();
        this.activity = teamActivity;
    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        // Out-of-range positions, such as -1, are ignored before getItem is called.
        if(position < 0 || position >= activity.roomAdapter.getData().size()) {
            return;
        }

        TeamStudyRoomBean.RoomListBO roomListBO = (TeamStudyRoomBean.RoomListBO) activity.roomAdapter.getItem(position);
        // Rows without a room or without a user do nothing.
        if (roomListBO != null && roomListBO.getSpUser() != null) {
            new LiveRoomLauncher(
                activity, roomListBO.getSpUser().id, roomListBO.getSpUser().isFollow)
                .enterRoom(roomListBO.getDeskNo(), roomListBO.getLearningRoomID());
        }
	}
}

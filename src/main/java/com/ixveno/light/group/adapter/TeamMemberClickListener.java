/*
 * Handles clicks on rows of TeamMemberStudyAdapter, choosing the action from the adapter's type
 * rule for the clicked view's tag. Type 1 tags are TeamFoundBean: it logs a "正在学习" click event,
 * then asks jumpPageListener to show the study/sleep pop. Type 2 tags are study rooms: it logs a
 * "自习室" event with room and author ids, then opens the live room or the room detail page. Tags of
 * any other type do nothing.
 */
package com.ixveno.light.group.adapter;

import android.view.View;

import com.ixveno.light.group.bean.TeamFoundBean;
import com.ixveno.light.group.bean.TeamStudyRoomBean;
import com.ixveno.light.studyroom.activity.StudyRoomDetailActivity;
import com.ixveno.lightlibrary.BaseApplication;
import com.ixveno.lightlibrary.analytics.EventTracker;
import com.ixveno.lightlibrary.listener.NoDoubleClickListener;

class TeamMemberClickListener extends NoDoubleClickListener {

    final TeamMemberStudyAdapter studyAdapter;

    TeamMemberClickListener(TeamMemberStudyAdapter studyAdapter) {
        this.studyAdapter = studyAdapter;
    }

    @Override
    public void onNoDoubleClick(View v) {
        // The tag's type decides the cast, so a tag reported as type 1 must be a TeamFoundBean and
        // one reported as type 2 must be a RoomListBO.
        if (studyAdapter.getItemTypeOf(v.getTag()) == 1) {
            TeamFoundBean memberBean = (TeamFoundBean) v.getTag();

            // The event is logged before the null check, so it is recorded even for a null member.
            EventTracker.pageClickEvent(BaseApplication.app.getFromPage(),
                    studyAdapter.teamId, "正在学习",
                    "", "");
            if (memberBean == null) {
                return;
            }
            // jumpPageListener may be null, in which case only the event is logged.
            if (studyAdapter.jumpPageListener != null) {
                studyAdapter.jumpPageListener.showStudySleepPop();
            }
        } else if (studyAdapter.getItemTypeOf(v.getTag()) == 2) {
            TeamStudyRoomBean.RoomListBO memberBean = (TeamStudyRoomBean.RoomListBO) v.getTag();

            EventTracker.pageClickEvent(BaseApplication.app.getFromPage(),
                    studyAdapter.teamId, "自习室",
                    String.valueOf(memberBean.getLearningRoomID()),
                    String.valueOf(memberBean.getRoomAuthorID()));

            if (memberBean == null) {
                return;
            }
            // A positive desk number goes to the live room through jumpPageListener. Zero or
            // negative launches StudyRoomDetailActivity with the room id.
            if (memberBean.getDeskNo() > 0) {
                if (studyAdapter.jumpPageListener != null) {
                    studyAdapter.jumpPageListener.jumpToLiveRoomPage(memberBean);
                }
            } else {
                StudyRoomDetailActivity.launch(studyAdapter.getContext(), memberBean.getLearningRoomID());
            }
        }
    }
}

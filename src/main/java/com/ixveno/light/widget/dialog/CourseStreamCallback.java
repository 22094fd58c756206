/*
 * Gets the course-stream response requested by CourseStreamClickListener. It passes the returned
 * chat room id and actual start time, together with the clicked course's id and title, to the
 * dialog's startPayLive.
 */
package com.ixveno.light.widget.dialog;

import com.ixveno.light.bean.live.CourseStreamBean;
import com.ixveno.light.bean.live.LiveCourseBO;
import com.ixveno.lightlibrary.http.BaseObserver;

public final class CourseStreamCallback extends BaseObserver<CourseStreamBean> {
    final CourseStreamClickListener clickListener;
    final LiveCourseBO courseBo;

    CourseStreamCallback(LiveCourseBO courseBo, CourseStreamClickListener clickListener) {
        this.courseBo = courseBo;
        this.clickListener = clickListener;
    }

    @Override
    public void onSuccess(CourseStreamBean t) {
        // The dialog is reached through the click listener, which holds the LiveCourseStartDialog.
        this.clickListener.dialog.startPayLive(t.getChat_room_id(),
                this.courseBo.getId(),
                this.courseBo.getTitle(),
                t.getActual_start_time());
    }
}

/*
 * On click, asks PayLiveRequest for the stream details of the dialog's current course. A
 * CourseStreamCallback then receives those details and starts the pay live.
 */
package com.ixveno.light.widget.dialog;

import android.view.View;

import com.ixveno.light.api.PayLiveRequest;
import com.ixveno.light.bean.live.LiveCourseBO;

final class CourseStreamClickListener implements View.OnClickListener {
    final LiveCourseStartDialog dialog;

    CourseStreamClickListener(LiveCourseStartDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View it) {
        LiveCourseBO courseBO = this.dialog.getMLiveCourseBO();
        // With no course set on the dialog, the click does nothing.
        if (courseBO != null) {
            LiveCourseBO bo = courseBO;
            // 直接获取 ChatRoom 和 直播时间
            PayLiveRequest.obtain()
                    .getCourseStream(bo.getId(), new CourseStreamCallback(bo, this));
        }
    }
}

/*
 * On a successful live-open response, launches LiveOpenActivity from the dialog's context. It
 * passes the course id as a string, the title, subtitle and start time captured at construction,
 * and the response's RTC data formatted by formateRTC. Every value except the response is fixed
 * when the callback is created.
 */
package com.ixveno.light.widget.dialog;

import android.content.Context;

import com.ixveno.light.bean.live.LiveOpenBean;
import com.ixveno.light.bean.live.StartPayLiveBeanKt;
import com.ixveno.light.live.activity.LiveOpenActivity;
import com.ixveno.lightlibrary.http.BaseObserver;

public final class LiveOpenCallback extends BaseObserver<LiveOpenBean> {
    final LiveCourseStartDialog dialog;
    final String subtitle;
    final long startTime;
    final String title;
    final long courseId;

    /**
     * The argument order is courseId, title, subtitle, startTime. Title and subtitle are both
     * Strings, so swapping them would still compile.
     */
    LiveOpenCallback(LiveCourseStartDialog dialog, long courseId, String title, String subtitle, long startTime) {
        this.dialog = dialog;
        this.courseId = courseId;
        this.title = title;
        this.subtitle = subtitle;
        this.startTime = startTime;
    }

    @Override
    public void onSuccess(LiveOpenBean t) {
        LiveOpenActivity.Companion companion = LiveOpenActivity.Companion;
        Context context = this.dialog.getContext();
        companion.launch(context, 1, String.valueOf(this.courseId),
                this.title, this.subtitle,
                StartPayLiveBeanKt.formateRTC(t.getRtc()), this.startTime);
    }
}

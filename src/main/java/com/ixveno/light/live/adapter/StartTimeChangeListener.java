/*
 * Runs with a new start time for one row of LiveOutlineAdapter. It flags the row's entry as edited
 * when the value differs from the course's start_time, then picks the error text and toggles the
 * empty-time hint. Last, it fires the adapter's courseChange callback if checkCourse accepts the
 * course.
 */
package com.ixveno.light.live.adapter;

import android.widget.TextView;

import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.ixveno.light.R;
import com.ixveno.light.live.bean.LiveCourse;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

final class StartTimeChangeListener extends Lambda implements Function1 {
    final LiveOutlineAdapter adapter;
    final LiveCourse course;
    final BaseViewHolder helper;
    final TextView errText;

    StartTimeChangeListener(LiveOutlineAdapter adapter, LiveCourse course, BaseViewHolder holder, TextView errText) {
        super(1);
        this.adapter = adapter;
        this.course = course;
        helper = holder;
        this.errText = errText;
    }

    @Override
    public Object invoke(Object o) {
        invoke((String) o);
        return Unit.INSTANCE;
    }

    public final void invoke(String startTime) {
        if (!Intrinsics.areEqual(course.getStart_time(), startTime)) {
            // The entry is found by the holder's current adapter position, so the holder must
            // still be bound. startTime itself is only compared here and never stored.
            adapter.getData().get(helper.getAdapterPosition()).setEdit(1);
        }
        if (course.getErrorStartTime()) {
            errText.setText("*\u5f00\u59cb\u65f6\u95f4\u4e0d\u80fd\u65e9\u4e8e\u4e0a\u4e00\u671f\u7ed3\u675f\u65f6\u95f4");
        } else {
            errText.setText("*\u8bf7\u9009\u62e9\u76f4\u64ad\u5f00\u59cb\u65f6\u95f4");
            // The hint hides once the course's own start_time is non-empty; it reads the course,
            // not the incoming value.
            helper.setGone(R.id.tv_starttime_empty_err, course.getStart_time().length() > 0);
        }
        if (adapter.checkCourse(course)) {
            adapter.getCourseChange().invoke();
        }
    }
}

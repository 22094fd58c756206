/*
 * Shows how long a study room has been running as HH:MM:SS in the row's time view, recomputed from
 * the current clock on every invoke.
 */
package com.ixveno.light.adapter;

import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.ixveno.light.R;
import com.ixveno.light.bean.RecommendVlogBO;

import java.util.Arrays;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

final class StudyRoomTimerUpdater extends Lambda implements Function0 {
    final RecommendVlogBO.StudyRoomBO studyRoomBO;
    final BaseViewHolder helper;

    @Override
    public Object invoke() {
        this.updateText();
        return Unit.INSTANCE;
    }

    public final void updateText() {
        // Elapsed seconds are taken from the room's start time in milliseconds. A start time later
        // than now gives negative fields.
        long second = (System.currentTimeMillis() - this.studyRoomBO.getStartTime()) / (long) 1000;
        // Example: 3,723,000 ms elapsed is 3723 s, which shows as 01:02:03. Hours grow beyond two
        // digits after 99.
        long hour = second / (long) 3600;
        long minute = second % (long) 3600 / (long) 60;
        second = second % (long) 60;
        BaseViewHolder tvTime = this.helper;
        String timeText = String.format("%02d:%02d:%02d",
                Arrays.copyOf(new Object[]{hour, minute, second}, 3));
        tvTime.setText(R.id.tv_time, timeText);
    }

    StudyRoomTimerUpdater(final RecommendVlogBO.StudyRoomBO studyRoomBO, final BaseViewHolder helper) {
        super(0);
        this.studyRoomBO = studyRoomBO;
        this.helper = helper;
    }
}

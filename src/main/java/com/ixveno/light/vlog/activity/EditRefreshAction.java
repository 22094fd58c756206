/*
 * Refreshes the edit screen after the timeline changes. It updates the total time, the hint and
 * the filter state, then trims TimelineData's filters to the current timeline duration before
 * calling changeTimeline.
 */
package com.ixveno.light.vlog.activity;

import com.meicam.sdk.NvsTimeline;
import com.ixveno.light.vlog.dataInfo.TimelineData;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

final class EditRefreshAction extends Lambda implements Function0 {
    final EditActivity activity;

    EditRefreshAction(EditActivity editActivity) {
        super(0);
        this.activity = editActivity;
    }

    public Object invoke() {
        refresh();
        return Unit.INSTANCE;
    }

    public final void refresh() {
        this.activity.getVideoFragment().setTotalTime();
        this.activity.refreshHint();
        this.activity.resetFilterState();
        TimelineData instance = TimelineData.instance();
        NvsTimeline timeline = this.activity.getTimeline();
        Intrinsics.checkExpressionValueIsNotNull(timeline, "mTimeline");
        // The duration is read after the edits, so filter data is bounded by the timeline's new
        // length rather than its old one.
        instance.filter(timeline.getDuration());
        this.activity.changeTimeline();
    }
}

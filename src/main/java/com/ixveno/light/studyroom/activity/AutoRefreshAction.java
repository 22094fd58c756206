/*
 * Wraps StudyRoomDetailActivity.autoRefresh as a zero-argument Kotlin function, so code that takes
 * a Function0 can trigger the refresh and receive Unit back.
 */
package com.ixveno.light.studyroom.activity;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

final class AutoRefreshAction extends Lambda implements Function0 {
    final StudyRoomDetailActivity activity;

    @Override
    public Object invoke() {
        this.runAutoRefresh();
        return Unit.INSTANCE;
    }

    public final void runAutoRefresh() {
        this.activity.autoRefresh();
    }

    AutoRefreshAction(StudyRoomDetailActivity activity) {
        super(0);
        this.activity = activity;
    }
}

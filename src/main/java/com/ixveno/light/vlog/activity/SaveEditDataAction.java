/*
 * No-argument action that puts the edit activity's original timeline data back into the shared
 * TimelineData instance and then finishes the activity, restoring the data before finish is
 * requested.
 */
package com.ixveno.light.vlog.activity;

import com.ixveno.light.vlog.dataInfo.TimelineData;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

final class SaveEditDataAction extends Lambda implements Function0 {
    final EditActivity activity;

    SaveEditDataAction(EditActivity editActivity) {
        super(0);
        this.activity = editActivity;
    }

    @Override // kotlin.jvm.functions.Function0
    public Object invoke() {
        restoreOriginData();
        return Unit.INSTANCE;
    }

    public final void restoreOriginData() {
        TimelineData.instance().setData(this.activity.getOriginTimelineData());
        this.activity.finish();
    }
}

/*
 * Confirm action of the exit dialog built by ExitPostDialogFactory. It keeps the current work as a
 * draft by marking the shared TimelineData saved, then calls jumpToFromPage and finishes
 * PostVlogActivity.
 */
package com.ixveno.light.vlog.activity;

import com.ixveno.light.vlog.dataInfo.TimelineData;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

final class PostVlogSaveDraftAction extends Lambda implements Function0 {
    final ExitPostDialogFactory factory;

    @Override
    public Object invoke() {
        saveAndExit();
        return Unit.INSTANCE;
    }

    public final void saveAndExit() {
        TimelineData instance = TimelineData.instance();
        Intrinsics.checkExpressionValueIsNotNull(instance, "TimelineData.instance()");
        // The flag is set before leaving, so it is already true when jumpToFromPage runs.
        instance.setSaved(true);
        this.factory.activity.jumpToFromPage();
        this.factory.activity.finish();
    }

    PostVlogSaveDraftAction(ExitPostDialogFactory exitPostDialogFactory) {
        super(0);
        this.factory = exitPostDialogFactory;
    }
}

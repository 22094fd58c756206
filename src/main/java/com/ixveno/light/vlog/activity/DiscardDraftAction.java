/*
 * Cancel action of the exit dialog from ExitPostDialogFactory. It leaves the post screen without
 * keeping the draft: it deletes the stored draft for the current timeline, empties the shared
 * TimelineData, marks it unsaved and finishes PostVlogActivity.
 */
package com.ixveno.light.vlog.activity;

import com.ixveno.light.draft.DraftHelper;
import com.ixveno.light.vlog.dataInfo.TimelineData;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

final class DiscardDraftAction extends Lambda implements Function0 {
    final ExitPostDialogFactory factory;

    @Override
    public Object invoke() {
        discardAndExit();
        return Unit.INSTANCE;
    }

    public final void discardAndExit() {
        this.factory.activity.jumpToFromPage();
        TimelineData instance = TimelineData.instance();
        Intrinsics.checkExpressionValueIsNotNull(instance, "TimelineData.instance()");
        // Deletion runs before clear(), while the shared instance still holds the current draft's
        // id.
        DraftHelper.delete(instance.getId());
        TimelineData.instance().clear();
        TimelineData instance2 = TimelineData.instance();
        Intrinsics.checkExpressionValueIsNotNull(instance2, "TimelineData.instance()");
        instance2.setSaved(false);
        this.factory.activity.finish();
    }

    DiscardDraftAction(ExitPostDialogFactory exitPostDialogFactory) {
        super(0);
        this.factory = exitPostDialogFactory;
    }
}

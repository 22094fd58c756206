/*
 * Confirm action of the draft-exist dialog. It keeps the current TimelineData unchanged, marks it
 * saved, opens MineDraftActivity and finishes PostVlogActivity. Unlike RestoreDraftAction, it
 * neither clears nor reloads the timeline.
 */
package com.ixveno.light.vlog.activity;

import com.ixveno.light.post.MineDraftActivity;
import com.ixveno.light.vlog.dataInfo.TimelineData;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

final class SaveDraftAndOpenMineAction extends Lambda implements Function0 {
    final DraftExistDialogFactory factory;

    @Override
    public Object invoke() {
        saveDraftAndOpenMine();
        return Unit.INSTANCE;
    }

    public final void saveDraftAndOpenMine() {
        TimelineData instance = TimelineData.instance();
        Intrinsics.checkExpressionValueIsNotNull(instance, "TimelineData.instance()");
        instance.setSaved(true);
        MineDraftActivity.Companion.launch(this.factory.activity);
        this.factory.activity.finish();
    }

    SaveDraftAndOpenMineAction(DraftExistDialogFactory draftExistDialogFactory) {
        super(0);
        this.factory = draftExistDialogFactory;
    }
}

/*
 * Cancel action of the draft-exist dialog. It rebuilds the shared TimelineData from the JSON held
 * in PostVlogActivity.originDataStr, or leaves it empty and unsaved when that string is empty. It
 * then opens MineDraftActivity and finishes the activity.
 */
package com.ixveno.light.vlog.activity;

import com.ixveno.light.post.MineDraftActivity;
import com.ixveno.light.vlog.dataInfo.TimelineData;
import com.ixveno.lightlibrary.util.JsonUtils;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

final class RestoreDraftAction extends Lambda implements Function0 {
    final DraftExistDialogFactory factory;

    @Override
    public Object invoke() {
        restoreDraft();
        return Unit.INSTANCE;
    }

    public final void restoreDraft() {
        // An empty originDataStr means there is no earlier state to return to, so the timeline is
        // only cleared and flagged unsaved.
        if (this.factory.activity.originDataStr.length() == 0) {
            TimelineData.instance().clear();
            TimelineData instance = TimelineData.instance();
            Intrinsics.checkExpressionValueIsNotNull(instance, "TimelineData.instance()");
            instance.setSaved(false);
        } else {
            // Because the timeline is cleared first, a parse that returns null leaves an empty
            // timeline rather than the edited one.
            TimelineData.instance().clear();
            TimelineData timelineData = JsonUtils.toBean(this.factory.activity.originDataStr, TimelineData.class);
            if (timelineData != null) {
                TimelineData.instance().setData(timelineData);
            }
        }
        MineDraftActivity.Companion.launch(this.factory.activity);
        this.factory.activity.finish();
    }

    RestoreDraftAction(DraftExistDialogFactory draftExistDialogFactory) {
        super(0);
        this.factory = draftExistDialogFactory;
    }
}

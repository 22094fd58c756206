/*
 * Reloads the answering room from the start: refresh() sets the activity's tail ID to 0 and then
 * asks the presenter for the list with that value. The reset must come first, since getDataList
 * reads mTailID back from the activity.
 */
package com.ixveno.light.qa.activity;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

final class AnsweringRoomRefreshAction extends Lambda implements Function0 {
    final AnsweringRoomActivity activity;

    AnsweringRoomRefreshAction(AnsweringRoomActivity answeringRoomActivity) {
        super(0);
        this.activity = answeringRoomActivity;
    }

    @Override
    public Object invoke() {
        refresh();
        return Unit.INSTANCE;
    }

    public final void refresh() {
        this.activity.setMTailID(0L);
        this.activity.presenter.getDataList(this.activity.getMQuestionRoomId(), this.activity.getMTailID());
    }
}

/*
 * A zero-argument function that builds a TimeSelectDialog for StudyRoomInfoActivity and wires in a
 * TimeSelectedHandler, which reaches the activity through this provider's activity field.
 */
package com.ixveno.light.activity.studyRoom;

import com.ixveno.light.widget.TimeSelectDialog;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

final class TimeDialogProvider extends Lambda<TimeSelectDialog> implements Function0<TimeSelectDialog> {
    final StudyRoomInfoActivity activity;

    @Override
    public final TimeSelectDialog invoke() {
        return new TimeSelectDialog(activity, new TimeSelectedHandler(this));
    }

    TimeDialogProvider(StudyRoomInfoActivity activity) {
        super(0);
        this.activity = activity;
    }
}

/*
 * A zero-argument function that builds a new StudyRoomClickListener on each call; that listener
 * reaches StudyRoomInfoActivity through this provider's activity field.
 */
package com.ixveno.light.activity.studyRoom;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

final class ClickListenerProvider extends Lambda<StudyRoomClickListener> implements
        Function0<StudyRoomClickListener> {
    final StudyRoomInfoActivity activity;

    @Override
    public final StudyRoomClickListener invoke() {
        return new StudyRoomClickListener(this);
    }

    ClickListenerProvider(StudyRoomInfoActivity activity) {
        super(0);
        this.activity = activity;
    }
}

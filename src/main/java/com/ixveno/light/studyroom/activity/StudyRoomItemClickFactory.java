/*
 * Kotlin zero-argument lambda, arity 0 passed to Lambda, that builds a new SeatItemClickListener
 * on every invoke call, passing itself, which carries the detail activity.
 */
package com.ixveno.light.studyroom.activity;

import com.chad.library.adapter.base.listener.OnItemClickListener;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

final class StudyRoomItemClickFactory extends Lambda<OnItemClickListener>
        implements Function0<OnItemClickListener> {
    final StudyRoomDetailActivity activity;

    @Override
    public final OnItemClickListener invoke() {
        return new SeatItemClickListener(this);
    }

    StudyRoomItemClickFactory(StudyRoomDetailActivity owner) {
        super(0);
        this.activity = owner;
    }
}

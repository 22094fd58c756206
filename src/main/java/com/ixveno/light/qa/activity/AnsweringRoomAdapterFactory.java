/*
 * Builds the answering-room list adapter as a Kotlin zero-argument function. Each invocation
 * creates a new adapter bound to the captured activity.
 */
package com.ixveno.light.qa.activity;

import com.ixveno.light.qa.adapter.AnsweringRoomListAdapter;

final class AnsweringRoomAdapterFactory extends kotlin.jvm.internal.Lambda<AnsweringRoomListAdapter> implements kotlin.jvm.functions.Function0<AnsweringRoomListAdapter> {
    final AnsweringRoomListActivity activity;

    @Override
    public final AnsweringRoomListAdapter invoke() {
        return new AnsweringRoomListAdapter(this.activity);
    }

    AnsweringRoomAdapterFactory(AnsweringRoomListActivity answeringRoomListActivity) {
        // Passes arity 0 to the Kotlin Lambda base, matching Function0.
        super(0);
        this.activity = answeringRoomListActivity;
    }
}

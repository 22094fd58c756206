/*
 * Reads the roomId int extra from the held QaDetailActivity's intent. invoke returns that value
 * boxed as an Object.
 */
package com.ixveno.light.qa.activity;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

final class RoomIdProvider extends Lambda implements Function0 {
    final QaDetailActivity activity;

    @Override
    public Object invoke() {
        return this.getRoomId();
    }

    public final int getRoomId() {
        // Reads the intent on every call. It returns 0 when no roomId extra is present.
        return this.activity.getIntent().getIntExtra("roomId", 0);
    }

    RoomIdProvider(QaDetailActivity activity) {
        super(0);
        this.activity = activity;
    }
}

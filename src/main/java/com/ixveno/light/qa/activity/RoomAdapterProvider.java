/*
 * Zero-argument function that returns whatever room adapter the held QaRoomListActivity builds in
 * initRoomAdapter. Each invoke calls that method again, with no caching here.
 */
package com.ixveno.light.qa.activity;

import com.ixveno.light.qa.adapter.QaRoomAdapter;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

final class RoomAdapterProvider extends Lambda<QaRoomAdapter> implements Function0<QaRoomAdapter> {
    final QaRoomListActivity activity;

    @Override
    public final QaRoomAdapter invoke() {
        return activity.initRoomAdapter();
    }

    RoomAdapterProvider(QaRoomListActivity activity) {
        super(0);
        this.activity = activity;
    }
}

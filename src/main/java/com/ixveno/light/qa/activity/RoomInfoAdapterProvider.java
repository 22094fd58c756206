/*
 * Zero-argument function that returns whatever QaInfoAdapter the held QaRoomListActivity builds in
 * initQaAdapter. Each invoke calls that method again, because nothing here keeps the result.
 */
package com.ixveno.light.qa.activity;

import com.ixveno.light.qa.adapter.QaInfoAdapter;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

final class RoomInfoAdapterProvider extends Lambda<QaInfoAdapter>
    implements Function0<QaInfoAdapter> {
    final QaRoomListActivity activity;

    @Override
    public final QaInfoAdapter invoke() {
        return activity.initQaAdapter();
    }

    RoomInfoAdapterProvider(QaRoomListActivity activity) {
        super(0);
        this.activity = activity;
    }
}

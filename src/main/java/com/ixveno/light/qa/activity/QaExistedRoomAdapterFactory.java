/*
 * Stateless factory for the existed-room adapter. A single shared INSTANCE serves every caller
 * because it captures nothing, but each invoke returns a new adapter.
 */
package com.ixveno.light.qa.activity;

import com.ixveno.light.qa.adapter.QaExistedRoomAdapter;

final class QaExistedRoomAdapterFactory extends kotlin.jvm.internal.Lambda<QaExistedRoomAdapter> implements kotlin.jvm.functions.Function0<QaExistedRoomAdapter> {
    public static final QaExistedRoomAdapterFactory INSTANCE = new QaExistedRoomAdapterFactory();

    @Override
    public final QaExistedRoomAdapter invoke() {
        return new QaExistedRoomAdapter();
    }

    QaExistedRoomAdapterFactory() {
        super(0);
    }
}

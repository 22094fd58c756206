/*
 * Supplies the item-click listener for the existing-room settings screen. The listener receives
 * this factory, not the activity, and reaches the activity through the factory's field.
 */
package com.ixveno.light.qa.activity;

import com.chad.library.adapter.base.listener.OnItemClickListener;

final class QaExistSettingItemClickFactory extends kotlin.jvm.internal.Lambda<OnItemClickListener> implements kotlin.jvm.functions.Function0<OnItemClickListener> {
    final QaExistSettingActivity activity;

    @Override
    public final OnItemClickListener invoke() {
        return new QaExistRoomItemClickListener(this);
    }

    QaExistSettingItemClickFactory(QaExistSettingActivity qaExistSettingActivity) {
        super(0);
        this.activity = qaExistSettingActivity;
    }
}

/*
 * Supplies the detail list adapter by delegating to the activity's initAdapter(), so all adapter
 * setup stays in the activity. Each invoke() calls it again.
 */
package com.ixveno.light.qa.activity;

import com.ixveno.light.qa.adapter.QaDetailAdapter;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

final class QaDetailAdapterFactory extends Lambda<QaDetailAdapter> implements Function0<QaDetailAdapter> {
    final QaDetailListActivity activity;

    @Override
    public final QaDetailAdapter invoke() {
        return this.activity.initAdapter();
    }

    QaDetailAdapterFactory(QaDetailListActivity qaDetailListActivity) {
        super(0);
        this.activity = qaDetailListActivity;
    }
}

/*
 * Zero-argument function that returns whatever adapter the held QaDetailActivity builds in
 * initQaAdapter. Each invoke calls that method again, because nothing here caches the result.
 */
package com.ixveno.light.qa.activity;

import com.ixveno.light.qa.adapter.QaInfoAdapter;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

final class DetailAdapterProvider extends Lambda<QaInfoAdapter> implements Function0<QaInfoAdapter> {
    final QaDetailActivity activity;

    @Override
    public final QaInfoAdapter invoke() {
        return activity.initQaAdapter();
    }

    DetailAdapterProvider(QaDetailActivity activity) {
        super(0);
        this.activity = activity;
    }
}

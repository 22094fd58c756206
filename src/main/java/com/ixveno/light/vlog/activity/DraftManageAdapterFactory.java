/*
 * Supplies a new, empty DraftAdapter on each invoke. The single shared INSTANCE holds no state, so
 * any number of callers can reuse it.
 */
package com.ixveno.light.vlog.activity;

import com.ixveno.light.vlog.adapter.DraftAdapter;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

final class DraftManageAdapterFactory extends Lambda<DraftAdapter> implements Function0<DraftAdapter> {
    public static final DraftManageAdapterFactory INSTANCE = new DraftManageAdapterFactory();

    DraftManageAdapterFactory() {
        super(0);
    }

    public final DraftAdapter invoke() {
        return new DraftAdapter();
    }
}

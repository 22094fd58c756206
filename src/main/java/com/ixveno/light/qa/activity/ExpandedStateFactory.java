/*
 * Supplies a new, empty int-to-Boolean SparseArray on each call. The single shared INSTANCE is
 * created once, in the static initializer, when the class loads.
 */
package com.ixveno.light.qa.activity;

import android.util.SparseArray;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

final class ExpandedStateFactory extends Lambda<SparseArray<Boolean>> implements
    Function0<SparseArray<Boolean>> {
    public static final ExpandedStateFactory INSTANCE;

    @Override
    public final SparseArray<Boolean> invoke() {
        return new SparseArray<>();
    }

    ExpandedStateFactory() {
        super(0);
    }

    static {
        // The factory has no fields, so one instance can serve any number of callers.
        ExpandedStateFactory factory = new ExpandedStateFactory();
        INSTANCE = factory;
    }
}

/*
 * Supplies a new, empty int-to-Boolean SparseArray on every call through one shared instance that
 * holds no state.
 */
package com.ixveno.light.qa.activity;

import android.util.SparseArray;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

final class CheckedStateFactory extends Lambda<SparseArray<Boolean>> implements
    Function0<SparseArray<Boolean>> {
    public static final CheckedStateFactory INSTANCE = new CheckedStateFactory();

    @Override
    public final SparseArray<Boolean> invoke() {
        return new SparseArray<>();
    }

    CheckedStateFactory() {
        // Arity 0 tells the Kotlin Lambda base that invoke takes no arguments.
        super(0);
    }
}

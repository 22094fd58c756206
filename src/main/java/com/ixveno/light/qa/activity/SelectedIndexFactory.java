/*
 * Supplies a new, empty SparseArray mapping int keys to Integer values on each call. The one
 * INSTANCE is created by the static initializer when the class loads.
 */
package com.ixveno.light.qa.activity;

import android.util.SparseArray;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

final class SelectedIndexFactory extends Lambda<SparseArray<Integer>> implements
    Function0<SparseArray<Integer>> {
    public static final SelectedIndexFactory INSTANCE;

    @Override
    public final SparseArray<Integer> invoke() {
        return new SparseArray<>();
    }

    SelectedIndexFactory() {
        super(0);
    }

    static {
        // The factory holds no state, so sharing this single instance cannot leak data between
        // callers.
        SelectedIndexFactory factory = new SelectedIndexFactory();
        INSTANCE = factory;
    }
}

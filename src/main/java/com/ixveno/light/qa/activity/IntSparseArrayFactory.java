/*
 * Supplies a new, empty SparseArray mapping int keys to Integer values on each call. Callers never
 * share contents, because each call makes a fresh array.
 */
package com.ixveno.light.qa.activity;

import android.util.SparseArray;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

final class IntSparseArrayFactory extends Lambda<SparseArray<Integer>> implements
    Function0<SparseArray<Integer>> {
    public static final IntSparseArrayFactory INSTANCE;

    @Override
    public final SparseArray<Integer> invoke() {
        return new SparseArray<>();
    }

    IntSparseArrayFactory() {
        super(0);
    }

    static {
        // The single INSTANCE is built here when the class loads. Later reads of INSTANCE get this
        // same object.
        IntSparseArrayFactory factory = new IntSparseArrayFactory();
        INSTANCE = factory;
    }
}

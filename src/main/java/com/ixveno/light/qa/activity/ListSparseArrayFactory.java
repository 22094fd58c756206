/*
 * Supplies a new, empty SparseArray that maps int keys to lists of QaInfoBO. Each call returns a
 * distinct array, so two callers never see each other's lists.
 */
package com.ixveno.light.qa.activity;

import android.util.SparseArray;

import com.ixveno.light.qa.bean.QaInfoBO;

import java.util.List;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

final class ListSparseArrayFactory extends Lambda<SparseArray<List<QaInfoBO>>> implements
    Function0<SparseArray<List<QaInfoBO>>> {
    public static final ListSparseArrayFactory INSTANCE;

    @Override
    public final SparseArray<List<QaInfoBO>> invoke() {
        return new SparseArray<>();
    }

    ListSparseArrayFactory() {
        super(0);
    }

    static {
        // Static initialization runs once per class load, so INSTANCE is set before any code can
        // read it.
        ListSparseArrayFactory factory = new ListSparseArrayFactory();
        INSTANCE = factory;
    }
}

/*
 * Orders PointF values by ascending y; each argument is cast to PointF, so other element types
 * throw ClassCastException.
 */
package com.ixveno.light.timeline.util;

import android.graphics.PointF;

import kotlin.comparisons.ComparisonsKt;

import java.util.Comparator;

public final class PointYComparator<T> implements Comparator<T> {
    @Override
    public final int compare(T a, T b) {
        return ComparisonsKt.compareValues(((PointF) a).y, ((PointF) b).y);
    }
}

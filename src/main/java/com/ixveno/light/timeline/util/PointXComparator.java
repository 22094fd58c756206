package com.ixveno.light.timeline.util;

import android.graphics.PointF;

import java.util.Comparator;

/**
 * Compares elements by their x coordinate. Every element must be a PointF or the cast throws.
 */
public final class PointXComparator<T> implements Comparator<T> {
    @Override
    public final int compare(T a, T b) {
        return Float.compare(((PointF) a).x, ((PointF) b).x);
    }
}

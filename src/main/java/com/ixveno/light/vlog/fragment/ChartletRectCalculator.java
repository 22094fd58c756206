/*
 * Maps a time span to a back rectangle. The fragment's getDevicePosition turns the in point into
 * the left edge and the out point into the right edge. The top is fixed at 100 and the bottom at
 * 200, so every rectangle is 100 units tall.
 */
package com.ixveno.light.vlog.fragment;

import android.graphics.RectF;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;

// ChartletFragment
final class ChartletRectCalculator extends Lambda implements Function2 {
    final ChartletFragment fragment;

    public final RectF invoke(long inPoint, long outPoint) {
        return new RectF(this.fragment.getDevicePosition(inPoint), 100.0F, this.fragment.getDevicePosition(outPoint), 200.0F);
    }

    @Override
    public Object invoke(Object inPoint, Object outPoint) {
        return this.invoke(((Number)inPoint).longValue(), ((Number)outPoint).longValue());
    }

    ChartletRectCalculator(ChartletFragment fragment) {
        super(2);
        this.fragment = fragment;
    }
}

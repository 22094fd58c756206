/*
 * A shared Kotlin no-argument function giving a stroke width of 2 dp in pixels.
 */
package com.ixveno.light.vlog.view;

import com.ixveno.lightlibrary.util.DensityUtils;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

final class StrokeWidthProvider extends Lambda implements Function0 {
    public static final StrokeWidthProvider INSTANCE = new StrokeWidthProvider();

    StrokeWidthProvider() {
        super(0);
    }

    /**
     * Converts again on every call through DensityUtils.dp2px rather than caching the result.
     */
    public final float strokeWidth() {
        return DensityUtils.dp2px(2.0F);
    }

    /**
     * Boxes the float so it can be returned as the Object a Function0 call expects.
     */
    @Override
    public Object invoke() {
        return strokeWidth();
    }
}

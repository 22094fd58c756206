/*
 * Kotlin no-argument function that returns a default minimum height for the empty view. The value
 * is 250 dp converted to pixels by DensityUtils and truncated to an int. INSTANCE is the shared
 * instance, and invoke boxes the result.
 */
package com.ixveno.lightlibrary.base;

import com.ixveno.lightlibrary.util.DensityUtils;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

final class DefaultEmptyMinHeight extends Lambda implements Function0 {

    public static final DefaultEmptyMinHeight INSTANCE = new DefaultEmptyMinHeight();

    DefaultEmptyMinHeight() {
        super(0);
    }

    @Override
    public Object invoke() {
        return compute();
    }

    public final int compute() {
        return (int) DensityUtils.dp2px(250.0f);
    }
}

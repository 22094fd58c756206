package com.ixveno.light.timeline.util;

import java.util.Arrays;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

/**
 * The left, top, right and bottom caption margins, all starting at the default margin.
 */
final class PaddingArrayInitializer extends Lambda<float[]> implements Function0<float[]> {
    public static final PaddingArrayInitializer INSTANCE = new PaddingArrayInitializer();

    PaddingArrayInitializer() {
        super(0);
    }

    @Override
    public float[] invoke() {
        float[] padding = new float[4];
        Arrays.fill(padding, CaptionLayoutUtils.INSTANCE.getDefaultPadding());
        return padding;
    }
}

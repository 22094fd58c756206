package com.ixveno.light.timeline.util;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

/**
 * The margin, in image pixels, kept between a caption placed by gravity and the picture's edge.
 */
final class DefaultPaddingInitializer extends Lambda<Float> implements Function0<Float> {
    public static final DefaultPaddingInitializer INSTANCE = new DefaultPaddingInitializer();
    private static final float DEFAULT_PADDING = 30f;

    DefaultPaddingInitializer() {
        super(0);
    }

    @Override
    public Float invoke() {
        return DEFAULT_PADDING;
    }
}

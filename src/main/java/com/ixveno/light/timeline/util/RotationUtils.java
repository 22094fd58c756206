package com.ixveno.light.timeline.util;

/**
 * Turns a clip's extra rotation (quarter turns, 0 to 3) into degrees for showing its cover.
 */
public final class RotationUtils {
    private RotationUtils() {
    }

    public static float getRotateAngle(int extraRotation) {
        return ((extraRotation % 4) + 4) % 4 * 90f;
    }
}

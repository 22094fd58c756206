package com.ixveno.light.timeline.util;

/**
 * Told when a clip of the vlog is removed or trimmed, so what lies on the timeline above it
 * (captions, stickers) can follow. Times are timeline microseconds.
 */
public interface ClipChangeListener {
    /** The clip that spanned clipIn..clipOut was removed. */
    void clipDelete(long clipIn, long clipOut);

    /** The clip that spanned clipIn..clipOut now spans inPoint..outPoint. */
    void clipStretch(long clipIn, long clipOut, long inPoint, long outPoint);
}

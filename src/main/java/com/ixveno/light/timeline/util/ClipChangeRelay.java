/*
 * A singleton relay that lets code keep one fixed ClipChangeListener while the real receiver is
 * swapped at runtime through setClipChangeListener.
 */
package com.ixveno.light.timeline.util;

/**
 * Forwards clip changes to the currently registered {@link ClipChangeListener}, if any.
 */
public final class ClipChangeRelay implements ClipChangeListener {

    public static final ClipChangeRelay INSTANCE = new ClipChangeRelay();

    @Override
    public void clipDelete(long clipIn, long clipOut) {
        // Read once into a local so that a listener being replaced between the null check and the
        // call cannot cause a null dereference.
        ClipChangeListener clipChangeListener = getClipChangeListener();
        if (clipChangeListener != null) {
            clipChangeListener.clipDelete(
                    clipIn, clipOut
            );
        }
    }

    @Override
    public void clipStretch(long clipIn, long inPoint, long clipOut, long outPoint) {
        ClipChangeListener clipChangeListener = getClipChangeListener();
        if (clipChangeListener != null) {
            clipChangeListener.clipStretch(
                    clipIn, inPoint, clipOut, outPoint
            );
        }
    }

    private ClipChangeRelay() {
    }

    /**
     * Static, so a registered listener stays reachable until it is replaced. Setting null makes
     * every forwarded call a no-op.
     */
    private static ClipChangeListener clipChangeListener;

    public final ClipChangeListener getClipChangeListener() {
        return clipChangeListener;
    }

    public final void setClipChangeListener(ClipChangeListener listener) {
        ClipChangeRelay.clipChangeListener = listener;
    }
}

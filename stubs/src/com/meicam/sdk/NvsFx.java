// Stand-in for the Meicam streaming SDK (com.meicam.sdk), which no registry serves: the base of every
// effect. Nothing is rendered here, so parameter values are only kept. The in/out points and z value
// belong to effects placed on a timeline (captions, stickers, timeline video effects).
package com.meicam.sdk;

import java.util.HashMap;
import java.util.Map;

public class NvsFx {
    /** The timeline holding this effect, null once removed or for a capture effect. */
    NvsTimeline timeline;
    long inPoint;
    long outPoint;
    private float zValue;
    private final Map<String, Object> values = new HashMap<>();
    private float filterIntensity = 1f;

    public void setBooleanVal(String fxParam, boolean val) {
        values.put(fxParam, val);
    }

    public void setFloatVal(String fxParam, double val) {
        values.put(fxParam, val);
    }

    public void setFilterIntensity(float intensity) {
        filterIntensity = intensity;
    }

    public long getInPoint() {
        return inPoint;
    }

    public long getOutPoint() {
        return outPoint;
    }

    /**
     * Moves the in point, which must stay at or after 0 and before the out point; returns the in point
     * now in force.
     */
    public long changeInPoint(long newInPoint) {
        if (newInPoint < outPoint) {
            inPoint = Math.max(0, newInPoint);
        }
        return inPoint;
    }

    /**
     * Moves the out point, which must stay after the in point and within the timeline; returns the
     * out point now in force.
     */
    public long changeOutPoint(long newOutPoint) {
        if (timeline != null) {
            newOutPoint = Math.min(newOutPoint, timeline.getDuration());
        }
        if (newOutPoint > inPoint) {
            outPoint = newOutPoint;
        }
        return outPoint;
    }

    public float getZValue() {
        return zValue;
    }

    public void setZValue(float zValue) {
        this.zValue = zValue;
    }
}

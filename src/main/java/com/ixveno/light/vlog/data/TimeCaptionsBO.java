package com.ixveno.light.vlog.data;

/**
 * One text slot of a compound caption that shows the current time: the slot index and the
 * TimeUtils.TYPE_* format of the time written into it.
 */
public class TimeCaptionsBO {
    private int index;
    private int type;

    public int getIndex() {
        return index;
    }

    public int getType() {
        return type;
    }
}

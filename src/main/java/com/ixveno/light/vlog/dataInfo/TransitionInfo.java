package com.ixveno.light.vlog.dataInfo;

import java.io.Serializable;

/**
 * The transition from a clip into the next one: a built-in transition named by transitionId, or an
 * installed transition package whose id is transitionId. A null id means no transition.
 */
public class TransitionInfo implements Serializable, Cloneable {
    public static final int TRANSITIONMODE_BUILTIN = 0;
    public static final int TRANSITIONMODE_PACKAGE = 1;

    private String transitionId;
    private int transitionMode = TRANSITIONMODE_BUILTIN;

    public String getTransitionId() {
        return transitionId;
    }

    public void setTransitionId(String transitionId) {
        this.transitionId = transitionId;
    }

    public int getTransitionMode() {
        return transitionMode;
    }

    public void setTransitionMode(int transitionMode) {
        this.transitionMode = transitionMode;
    }

    @Override
    public TransitionInfo clone() {
        TransitionInfo copy = new TransitionInfo();
        copy.transitionId = transitionId;
        copy.transitionMode = transitionMode;
        return copy;
    }
}

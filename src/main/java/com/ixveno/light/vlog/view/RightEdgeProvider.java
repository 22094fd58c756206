/*
 * Gives the right limit for the cover mask as a Kotlin function: the owner's width less half its
 * border width.
 */
package com.ixveno.light.vlog.view;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

final class RightEdgeProvider extends Lambda implements Function0 {
    final VlogCoverMaskView2 owner;

    RightEdgeProvider(VlogCoverMaskView2 owner) {
        super(0);
        this.owner = owner;
    }

    /**
     * Read on each call, so it follows width changes; width 300 and border width 6 give 297.
     */
    public final float rightEdge() {
        return (float)(this.owner.getWidth() - this.owner.borderWidth / 2);
    }

    /**
     * Boxes the float so it can be returned as the Object a Function0 call expects.
     */
    @Override
    public Object invoke() {
        return rightEdge();
    }
}

/*
 * Gives the left limit for the cover mask as a Kotlin function: half the owner's border width.
 */
package com.ixveno.light.vlog.view;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

final class LeftEdgeProvider extends Lambda implements Function0 {
    final VlogCoverMaskView2 owner;

    LeftEdgeProvider(VlogCoverMaskView2 owner) {
        super(0);
        this.owner = owner;
    }

    /**
     * Read on each call, so a changed border width is picked up; a border width of 6 gives 3.
     */
    public final float leftEdge() {
        return (float)(this.owner.borderWidth / 2);
    }

    /**
     * Boxes the float so it can be returned as the Object a Function0 call expects.
     */
    @Override
    public Object invoke() {
        return leftEdge();
    }
}

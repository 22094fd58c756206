/*
 * Kotlin no-argument function that creates a new BottomBarClickListener on each call, passing
 * itself in so the listener reaches the MatisseFragment through this provider's field.
 */
package com.ixveno.light.treehole.fragment;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

 final class ClickListenerProvider
        extends Lambda<BottomBarClickListener> implements
        Function0<BottomBarClickListener> {
    final MatisseFragment fragment;

    public final BottomBarClickListener invoke() {
        return new BottomBarClickListener(this);
    }

    ClickListenerProvider(MatisseFragment matisseFragment) {
        super(0);
        this.fragment = matisseFragment;
    }
}

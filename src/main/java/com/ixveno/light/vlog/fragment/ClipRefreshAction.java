/*
 * A zero-argument action that calls the captured fragment's doDel on each invoke and returns Unit.
 * It keeps no state beyond that fragment.
 */
package com.ixveno.light.vlog.fragment;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

final class ClipRefreshAction extends Lambda implements Function0 {
    final ClipFragment fragment;

    @Override
    public Object invoke() {
        doDel();
        return Unit.INSTANCE;
    }

    public final void doDel() {
        this.fragment.doDel();
    }

    ClipRefreshAction(ClipFragment videoClipFragment) {
        super(0);
        this.fragment = videoClipFragment;
    }
}

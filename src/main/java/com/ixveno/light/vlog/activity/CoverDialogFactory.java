/*
 * Zero-argument function whose invoke builds a CoverSafeClickListener bound to this factory. The
 * listener uses the factory's activity field to reach VlogCoverActivity when back or next is
 * tapped.
 */
package com.ixveno.light.vlog.activity;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

final class CoverDialogFactory extends Lambda<CoverSafeClickListener> implements Function0<CoverSafeClickListener> {
    final VlogCoverActivity activity;

    @Override
    public final CoverSafeClickListener invoke() {
        return new CoverSafeClickListener(this);
    }

    CoverDialogFactory(VlogCoverActivity vlogCoverActivity) {
        super(0);
        this.activity = vlogCoverActivity;
    }
}

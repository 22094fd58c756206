/*
 * No-argument action that redraws the music state by calling MusicFragment.refresh.
 */
package com.ixveno.light.vlog.fragment;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

final class MusicReloadAction extends Lambda
        implements Function0 {
    final MusicFragment musicFragment;

    @Override
    public Object invoke() {
        // Returns Unit so the object can be used wherever a Kotlin () -> Unit is expected.
        reload();
        return Unit.INSTANCE;
    }

    public final void reload() {
        this.musicFragment.refresh();
    }

    MusicReloadAction(MusicFragment fragment) {
        super(0);
        this.musicFragment = fragment;
    }
}

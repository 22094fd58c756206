/*
 * No-argument action that delegates to MusicFragment.update and returns Unit, so it fits a Kotlin
 * () -> Unit slot.
 */
package com.ixveno.light.vlog.fragment;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

final class MusicUpdateAction extends Lambda
        implements Function0 {
    final MusicFragment musicFragment;

    @Override
    public Object invoke() {
        update();
        return Unit.INSTANCE;
    }

    public final void update() {
        this.musicFragment.update();
    }

    MusicUpdateAction(MusicFragment fragment) {
        super(0);
        this.musicFragment = fragment;
    }
}

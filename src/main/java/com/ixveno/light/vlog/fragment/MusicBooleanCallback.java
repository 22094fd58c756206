/*
 * Boolean callback that asks the MusicFragment to re-evaluate its state through onStateChange.
 */
package com.ixveno.light.vlog.fragment;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

final class MusicBooleanCallback extends Lambda
        implements Function1 {
    final MusicFragment musicFragment;

    @Override
    public Object invoke(Object obj) {
        invoke(((Boolean) obj).booleanValue());
        return Unit.INSTANCE;
    }

    /**
     * The boolean value is ignored; both true and false trigger the same call.
     */
    public final void invoke(boolean it) {
        this.musicFragment.onStateChange();
    }

    MusicBooleanCallback(MusicFragment fragment) {
        super(1);
        this.musicFragment = fragment;
    }
}

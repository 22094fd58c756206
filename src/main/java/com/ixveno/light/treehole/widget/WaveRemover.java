/*
 * Kotlin callback that removes the given WaveCircle from the spawner's view.circleWaves and
 * returns Unit.
 */
package com.ixveno.light.treehole.widget;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

final class WaveRemover extends Lambda implements Function1 {
    final WaveSpawner spawner;

    @Override
    public Object invoke(Object it) {
        // Untyped bridge; a non-WaveCircle argument throws ClassCastException.
        invoke((WaveCircle) it);
        return Unit.INSTANCE;
    }

    public final void invoke(WaveCircle it) {
        Intrinsics.checkParameterIsNotNull(it, "it");
        this.spawner.view.circleWaves.remove(it);
    }

    WaveRemover(WaveSpawner spawner) {
        super(1);
        this.spawner = spawner;
    }
}

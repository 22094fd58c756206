package com.ixveno.light.treehole.widget.bezierwave;

import android.util.Log;

import io.reactivex.functions.Consumer;

import java.util.Iterator;

/**
 * The emitted string is never read; only the elapsed time decides.
 */
final class StopWaveConsumerB<T> implements Consumer<String> {
    
    // Stops only when no time is recorded or more than a second has passed since it.
    @Override
    public final void accept(String data) {
        if (view.lastStartTime == 0L || System.currentTimeMillis() - view.lastStartTime > 1000) {
            Log.d("BezierWaveView", "stopWave: ");
            view.waveStopped = true;
            // Each wave fades and flattens over 600 ms; one already fading just continues.
            Iterator iterator = view.waves.iterator();
            while (iterator.hasNext()) {
                ((BezierWave) iterator.next()).stopWave();
            }
        }
    }
    
    StopWaveConsumerB(BezierWaveView view) {
        super();
        this.view = view;
    }
    
    final BezierWaveView view;
}

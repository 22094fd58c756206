/*
 * Function0 callback that asks the held BezierWaveView to redraw each time it is invoked. It suits
 * BezierWave's onInvalidate parameter type.
 */
package com.ixveno.light.treehole.widget.bezierwave;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

final class InvalidateViewD extends Lambda implements Function0 {
    
    public final void invalidateView() {
        // This runs on every animator frame that changes offset, dy or fadeOut.
        waveView.invalidate();
    }
    
    @Override
    public final Object invoke() {
        invalidateView();
        return Unit.INSTANCE;
    }
    
    InvalidateViewD(BezierWaveView view) {
        super(0);
        waveView = view;
    }
    
    final BezierWaveView waveView;
}

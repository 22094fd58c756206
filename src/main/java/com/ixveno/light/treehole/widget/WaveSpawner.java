/*
 * For each Long, ignoring its value, adds a WaveCircle centred on the view's center rect, with
 * half the view's width as final radius and a WaveRemover as end callback.
 */
package com.ixveno.light.treehole.widget;

import android.graphics.PointF;

import io.reactivex.functions.Consumer;

final class WaveSpawner<T> implements Consumer<Long> {
    final FMCircleView view;

    @Override
    public final void accept(Long aLong) {
        this.view.circleWaves.add(new WaveCircle(new PointF(FMCircleView.access$getCenterRect$p(this.view).centerX(), FMCircleView.access$getCenterRect$p(this.view).centerY()), this.view.getWidth() / 2, new WaveRemover(this)));
    }

    WaveSpawner(FMCircleView view) {
        this.view = view;
    }
}

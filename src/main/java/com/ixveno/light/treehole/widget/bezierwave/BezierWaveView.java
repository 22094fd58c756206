/*
 * Draws four animated waves, each built with its own three values and its own invalidate callback
 * bound to this view, and paints them in list order in onDraw. startWave stamps lastStartTime,
 * clears waveStopped and starts every wave. stopWave hands this view to StopWaveConsumerA one
 * second later on the main thread, while stopWaveImmediately zeroes lastStartTime and runs
 * StopWaveConsumerB at once.
 */
package com.ixveno.light.treehole.widget.bezierwave;

import android.content.Context;
import android.graphics.Canvas;
import android.util.AttributeSet;
import android.view.View;

import java.util.ArrayList;
import java.util.concurrent.TimeUnit;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;

/**
 * The sound wave shown while the local user speaks: four scrolling Bezier waves. stopWave lets
 * them fade only after a second without a new start, so short pauses do not flicker.
 */
public class BezierWaveView extends View {
    final ArrayList<BezierWave> waves = new ArrayList<>();
    long lastStartTime;
    boolean waveStopped = true;

    public BezierWaveView(Context context) {
        this(context, null);
    }

    public BezierWaveView(Context context, AttributeSet attrs) {
        super(context, attrs);
        waves.add(new BezierWave(1.0f, 600, 20f, new InvalidateViewA(this)));
        waves.add(new BezierWave(0.6f, 500, 15f, new InvalidateViewB(this)));
        waves.add(new BezierWave(0.4f, 700, 10f, new InvalidateViewC(this)));
        waves.add(new BezierWave(0.2f, 400, 8f, new InvalidateViewD(this)));
    }

    public void startWave() {
        lastStartTime = System.currentTimeMillis();
        waveStopped = false;
        for (BezierWave wave : waves) {
            wave.startWave();
        }
    }

    public void stopWave() {
        // delay runs on RxJava's computation scheduler, so observeOn brings the consumer back to
        // the main thread before it touches the view.
        Observable.just("").delay(1000L, TimeUnit.MILLISECONDS)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new StopWaveConsumerA(this));
    }

    public void stopWaveImmediately() {
        lastStartTime = 0L;
        // Observable.just with no scheduler delivers synchronously, on the calling thread.
        Observable.just("").subscribe(new StopWaveConsumerB(this));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        for (BezierWave wave : waves) {
            wave.draw(canvas, getWidth(), getHeight());
        }
    }
}

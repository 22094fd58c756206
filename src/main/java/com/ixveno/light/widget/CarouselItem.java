/*
 * Drives a repeating ValueAnimator whose duration is the interval, with a CarouselAnimatorListener
 * that holds this object and so can reach recyclerView and scrollDistance. start and stop only
 * start and cancel that animator.
 */
package com.ixveno.light.widget;

import android.animation.ValueAnimator;

import androidx.recyclerview.widget.RecyclerView;

/**
 * Scrolls a list one step of scrollDistance pixels every interval milliseconds, like a carousel.
 */
public final class CarouselItem {
    final RecyclerView recyclerView;
    final int scrollDistance;
    private final ValueAnimator animator;

    public CarouselItem(RecyclerView recyclerView, int scrollDistance, long interval) {
        this.recyclerView = recyclerView;
        this.scrollDistance = scrollDistance;
        animator = ValueAnimator.ofInt(0, 1);
        animator.setDuration(interval);
        // INFINITE keeps the cycle going until stop cancels it.
        animator.setRepeatCount(ValueAnimator.INFINITE);
        animator.addListener(new CarouselAnimatorListener(this));
    }

    public void start() {
        animator.start();
    }

    public void stop() {
        animator.cancel();
    }
}

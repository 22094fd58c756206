package com.ixveno.light.activity.diary;

/**
 * Runnable that calls setScroll on the activity once it is posted.
 */
class ScrollToPostRunnable implements Runnable {
    final ShowContentRunnable parent;

    ScrollToPostRunnable(ShowContentRunnable parent) {
        this.parent = parent;
    }

    @Override
    public void run() {
        // Posted on the header view, so it runs after the views just made visible.
        parent.activity.setScroll();
    }
}

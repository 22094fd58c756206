/*
 * Runnable that calls requestLayout on the CoordinatorLayout it was given at construction, each
 * time it is run.
 */
package com.ixveno.lightlibrary.util;

import androidx.coordinatorlayout.widget.CoordinatorLayout;

final class LayoutRequester implements Runnable {
    final CoordinatorLayout layout;

    LayoutRequester(CoordinatorLayout layout) {
        this.layout = layout;
    }

    public void run() {
        this.layout.requestLayout();
    }
}

/*
 * Runnable whose only job is to call the fragment's setScroll when run.
 */
package com.ixveno.light.fragment.vlogdetails;

class ScrollTask implements Runnable {
    final VlogDetailsFragment fragment;

    ScrollTask(VlogDetailsFragment fragment) {
        this.fragment = fragment;
    }

    public final void run() {
        this.fragment.setScroll();
    }
}

/*
 * Runnable whose only job is to start the fragment's video playback by calling playVideo when run.
 */
package com.ixveno.light.fragment.vlogdetails;

class DeferredLoadTask implements Runnable {
    final VlogDetailsFragment fragment;

    DeferredLoadTask(VlogDetailsFragment fragment) {
        this.fragment = fragment;
    }

    public final void run() {
        this.fragment.playVideo();
    }
}

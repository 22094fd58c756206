/*
 * Runnable posted by TimelineDragListener that restarts playback on its VideoEditFragment when it
 * runs.
 */
package com.ixveno.light.treehole.fragment;

 final class DelayedRefreshTask
        implements Runnable {
    final TimelineDragListener owner;

    public final void run() {
        owner.fragment.playVideo();
    }

    DelayedRefreshTask(TimelineDragListener listener) {
        this.owner = listener;
    }
}

/*
 * Wraps a finish call on the mark-add activity so it can be posted or scheduled as a Runnable.
 */
package com.ixveno.light.post.imageeditor;

final class FinishActivityRunnable implements Runnable {
    final PictureMarkAddActivity activity;

    @Override
    public final void run() {
        activity.finish();
    }

    FinishActivityRunnable(PictureMarkAddActivity activity) {
        this.activity = activity;
    }
}

/*
 * Runnable that calls refreshSequence on the NvsMultiThumbnailSequenceView it was given, for code
 * that takes a Runnable.
 */
package com.ixveno.light.vlog.view.timeline;

import com.meicam.sdk.NvsMultiThumbnailSequenceView;

class SequenceRefreshRunnable implements Runnable {
    final NvsMultiThumbnailSequenceView sequenceView;

    SequenceRefreshRunnable(NvsMultiThumbnailSequenceView sequenceView) {
        this.sequenceView = sequenceView;
    }

    public void run() {
        sequenceView.refreshSequence();
    }
}

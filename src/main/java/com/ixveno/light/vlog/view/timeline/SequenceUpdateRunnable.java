/*
 * Runnable that calls updateSequence on the NvsMultiThumbnailSequenceView it was given, for code
 * that takes a Runnable.
 */
package com.ixveno.light.vlog.view.timeline;

import com.meicam.sdk.NvsMultiThumbnailSequenceView;

class SequenceUpdateRunnable implements Runnable {
    final NvsMultiThumbnailSequenceView sequenceView;

    SequenceUpdateRunnable(NvsMultiThumbnailSequenceView sequenceView) {
        this.sequenceView = sequenceView;
    }

    public void run() {
        sequenceView.updateSequence();
    }
}

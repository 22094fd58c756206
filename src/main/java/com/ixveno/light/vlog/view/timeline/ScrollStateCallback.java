package com.ixveno.light.vlog.view.timeline;

import android.os.Handler;
import android.os.Message;

/**
 * Idle check on message 1. It reschedules while touching or while scrollX changed since the last
 * check, and reports state 0 once scrollX holds still.
 */
class ScrollStateCallback implements Handler.Callback {
    final NvsMultiThumbnailSequenceView2 sequenceView;
    private int lastScrollY;

    ScrollStateCallback(NvsMultiThumbnailSequenceView2 sequenceView) {
        this.sequenceView = sequenceView;
        // Integer.MIN_VALUE as the start value makes the first check reschedule instead of
        // reporting idle.
        this.lastScrollY = Integer.MIN_VALUE;
    }

    @Override
    public boolean handleMessage(Message msg) {
        if (msg.what == 1) {
            int currentScrollY = sequenceView.getScrollX();
            if (sequenceView.touching || lastScrollY != currentScrollY) {
                lastScrollY = currentScrollY;
                sequenceView.scheduleIdleCheck();
            } else {
                lastScrollY = Integer.MIN_VALUE;
                sequenceView.setScrollState(0);
            }
            return true;
        }
        return false;
    }

}

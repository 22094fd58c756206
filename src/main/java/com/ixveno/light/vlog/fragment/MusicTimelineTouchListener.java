/*
 * Touch listener on the music timeline. On each touch it clears the fragment's mIgnoreScroll flag,
 * so the scrolls that follow seek the playback. It then feeds the event to the timeline view's
 * gesture detector.
 */
package com.ixveno.light.vlog.fragment;

import android.view.MotionEvent;
import android.view.View;

import com.ixveno.light.ViewIds;
import com.ixveno.light.vlog.view.MusicTimelineView;

final class MusicTimelineTouchListener implements View.OnTouchListener {
    final MusicFragment fragment;

    @Override
    public final boolean onTouch(View v, MotionEvent event) {
        this.fragment.mIgnoreScroll = false;
        ((MusicTimelineView) this.fragment._$_findCachedViewById(ViewIds.timelineView)).getGestureDetector().onTouchEvent(event);
        // Returning false leaves the event unconsumed, so the view's own touch handling still
        // runs.
        return false;
    }

    MusicTimelineTouchListener(MusicFragment fragment) {
        this.fragment = fragment;
    }
}

/*
 * Relays a transition-slot click from TimeLineTransitionView to the fragment's
 * showAddTransitionPop, passing the slot index and its FilterItem through unchanged.
 */
package com.ixveno.light.vlog.fragment;

import com.ixveno.light.vlog.data.FilterItem;
import com.ixveno.light.vlog.view.timeline.TimeLineTransitionView;

final class ClipTransitionAddListener implements TimeLineTransitionView.TransitionClickListener {
    final ClipFragment fragment;

    @Override
    public final void onAddTransitionItemClick(int index, FilterItem filterItem) {
        // No null check happens here, so the fragment receives whatever FilterItem the view
        // supplies.
        this.fragment.showAddTransitionPop(index, filterItem);
    }

    ClipTransitionAddListener(ClipFragment videoClipFragment) {
        this.fragment = videoClipFragment;
    }
}

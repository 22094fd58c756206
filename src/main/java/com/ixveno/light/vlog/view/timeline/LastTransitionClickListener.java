/*
 * Click handler for one transition slot. When the owner's transitionItemClickListener is set, it
 * passes on the slot index and the FilterItem its TimeLineTransitionView holds at click time, so
 * an item set after construction is still the one reported.
 */
package com.ixveno.light.vlog.view.timeline;

import android.view.View;

class LastTransitionClickListener implements View.OnClickListener {
    final NvsMultiClipThumbnailHorizontalScrollView owner;
    final int position;
    final TimeLineTransitionView transitionView;

    LastTransitionClickListener(NvsMultiClipThumbnailHorizontalScrollView owner, int position, TimeLineTransitionView tlvtv) {
        this.owner = owner;
        this.position = position;
        this.transitionView = tlvtv;
    }

    public void onClick(View v) {
        if (null != owner.transitionItemClickListener) {
            owner.transitionItemClickListener.onAddTransitionItemClick(position, transitionView.getTransitionBO());
        }

    }

}

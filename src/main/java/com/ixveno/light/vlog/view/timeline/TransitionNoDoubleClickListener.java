/*
 * Forwards a transition slot tap like LastTransitionClickListener, but overrides onNoDoubleClick
 * of the library's NoDoubleClickListener instead of onClick. When the owner's
 * transitionItemClickListener is set, it receives the slot index and the FilterItem its view holds
 * at that moment.
 */
package com.ixveno.light.vlog.view.timeline;

import android.view.View;

import com.ixveno.lightlibrary.listener.NoDoubleClickListener;

class TransitionNoDoubleClickListener extends NoDoubleClickListener {
    final NvsMultiClipThumbnailHorizontalScrollView owner;
    final int position;
    final TimeLineTransitionView transitionView;

    TransitionNoDoubleClickListener(NvsMultiClipThumbnailHorizontalScrollView owner, int position, TimeLineTransitionView tlvtv) {
        this.owner = owner;
        this.position = position;
        this.transitionView = tlvtv;
    }

    public void onNoDoubleClick(View v) {
        if (null != owner.transitionItemClickListener) {
            owner.transitionItemClickListener.onAddTransitionItemClick(position, transitionView.getTransitionBO());
        }

    }

}

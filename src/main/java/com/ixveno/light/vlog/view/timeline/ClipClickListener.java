/*
 * Click handler bound to one index: every click asks the owning multi-clip scroll view to
 * smooth-scroll to that stored index.
 */
package com.ixveno.light.vlog.view.timeline;

import android.view.View;

class ClipClickListener implements View.OnClickListener {
    final NvsMultiClipThumbnailHorizontalScrollView owner;
    final int position;

    ClipClickListener(NvsMultiClipThumbnailHorizontalScrollView owner, int position) {
        this.owner = owner;
        this.position = position;
    }

    public void onClick(View v) {
        owner.smoothScrollToIndex(position);
    }
}

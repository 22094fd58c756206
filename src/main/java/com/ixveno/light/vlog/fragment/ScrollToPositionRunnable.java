/*
 * Runnable that moves the ClipFragment's thumbnail strip. It reads two shared IntRefs when it runs
 * and picks between scrolling to an end x or to an index.
 */
package com.ixveno.light.vlog.fragment;

import com.ixveno.light.ViewIds;
import com.ixveno.light.vlog.view.timeline.NvsMultiClipThumbnailHorizontalScrollView;

import kotlin.jvm.internal.Ref;

final class ScrollToPositionRunnable implements Runnable {
    final ClipFragment fragment;
    final Ref.IntRef start;
    final Ref.IntRef end;

    @Override
    public final void run() {
        // When start equals end, for example both are 4, the strip scrolls to the end x of 4.
        // Otherwise, for example start 2 and end 5, it scrolls to index 2 and end is not used.
        if (this.start.element == this.end.element) {
            ((NvsMultiClipThumbnailHorizontalScrollView) this.fragment._$_findCachedViewById(ViewIds.multiThumbnailSequenceView)).scroll2EndX(this.start.element);
        } else {
            ((NvsMultiClipThumbnailHorizontalScrollView) this.fragment._$_findCachedViewById(ViewIds.multiThumbnailSequenceView)).scroll2Index(this.start.element);
        }
    }

    ScrollToPositionRunnable(ClipFragment fragment, Ref.IntRef start, Ref.IntRef end) {
        this.fragment = fragment;
        this.start = start;
        this.end = end;
    }
}

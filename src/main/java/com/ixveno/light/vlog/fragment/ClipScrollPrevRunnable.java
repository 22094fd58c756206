/*
 * A runnable that scrolls the fragment's thumbnail strip to the clip before the one in the shared
 * index. Unlike ClipScrollNextRunnable, it reports no time.
 */
package com.ixveno.light.vlog.fragment;

import com.ixveno.light.ViewIds;
import com.ixveno.light.vlog.view.timeline.NvsMultiClipThumbnailHorizontalScrollView;

import kotlin.jvm.internal.Ref;

final class ClipScrollPrevRunnable implements Runnable {
    final ClipFragment fragment;
    /**
     * The IntRef is read only when run executes, so writes made after posting still change the
     * target.
     */
    final Ref.IntRef index;

    ClipScrollPrevRunnable(ClipFragment videoClipFragment, Ref.IntRef intRef) {
        this.fragment = videoClipFragment;
        this.index = intRef;
    }

    @Override
    public final void run() {
        ((NvsMultiClipThumbnailHorizontalScrollView) this.fragment._$_findCachedViewById(ViewIds.multiThumbnailSequenceView)).scroll2Index(this.index.element - 1);
    }
}

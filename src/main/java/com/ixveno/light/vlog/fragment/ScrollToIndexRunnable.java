/*
 * Runnable that scrolls the ClipFragment's thumbnail strip to the position one past the index held
 * in a shared IntRef.
 */
package com.ixveno.light.vlog.fragment;

import com.ixveno.light.ViewIds;
import com.ixveno.light.vlog.view.timeline.NvsMultiClipThumbnailHorizontalScrollView;

import kotlin.jvm.internal.Ref;

final class ScrollToIndexRunnable implements Runnable {
    final ClipFragment fragment;
    /**
     * The value is read when run executes, not when the runnable is built, so changes made to the
     * IntRef in the meantime are used.
     */
    final Ref.IntRef index;

    @Override
    public final void run() {
        ((NvsMultiClipThumbnailHorizontalScrollView) this.fragment._$_findCachedViewById(ViewIds.multiThumbnailSequenceView)).scroll2Index(this.index.element + 1);
    }

    ScrollToIndexRunnable(ClipFragment fragment, Ref.IntRef index) {
        this.fragment = fragment;
        this.index = index;
    }
}

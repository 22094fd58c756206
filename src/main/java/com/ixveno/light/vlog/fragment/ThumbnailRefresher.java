/*
 * No-argument action that rebuilds the ClipFragment's multi-clip thumbnail strip from its current
 * timeline and filter map.
 */
package com.ixveno.light.vlog.fragment;

import com.ixveno.light.ViewIds;
import com.ixveno.light.vlog.view.timeline.NvsMultiClipThumbnailHorizontalScrollView;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

final class ThumbnailRefresher extends Lambda
        implements Function0 {
    final ClipFragment clipFragment;

    @Override
    public Object invoke() {
        refresh();
        return Unit.INSTANCE;
    }

    /**
     * The timeline and filter map are read at call time, so the strip reflects edits made since
     * the last rebuild.
     */
    public final void refresh() {
        ((NvsMultiClipThumbnailHorizontalScrollView) this.clipFragment._$_findCachedViewById(ViewIds.multiThumbnailSequenceView)).initMultiThumbanil(this.clipFragment.mTimeline, this.clipFragment.getFilterItemHashMap());
    }

    ThumbnailRefresher(ClipFragment fragment) {
        super(0);
        this.clipFragment = fragment;
    }
}

/*
 * A no-op scroll listener for NvsMultiThumbnailSequenceView. Its single INSTANCE ignores every
 * scroll event, so installing it means scrolling reports nothing.
 */
package com.ixveno.light.vlog.fragment;

import com.meicam.sdk.NvsMultiThumbnailSequenceView;

final class EmptyScrollChangeListener implements NvsMultiThumbnailSequenceView.OnScrollChangeListener {
    public static final EmptyScrollChangeListener INSTANCE = new EmptyScrollChangeListener();

    EmptyScrollChangeListener() {
    }

    @Override
    public final void onScrollChanged(NvsMultiThumbnailSequenceView nvsMultiThumbnailSequenceView, int x, int oldX) {
    }
}

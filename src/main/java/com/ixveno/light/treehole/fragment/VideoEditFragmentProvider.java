/*
 * Creates a new VideoEditFragment on each invoke and passes an UpWallEnabledCallback holding this
 * provider to onDurationChanged, so the MatisseFragment's upload button follows the editor's
 * enabled signal.
 */
package com.ixveno.light.treehole.fragment;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

 final class VideoEditFragmentProvider
        extends Lambda<VideoEditFragment>
        implements Function0<VideoEditFragment> {
    final MatisseFragment fragment;

    public final VideoEditFragment invoke() {
        VideoEditFragment editFragment = new VideoEditFragment();

        editFragment.onDurationChanged(new UpWallEnabledCallback(this));

        return editFragment;
    }

    VideoEditFragmentProvider(MatisseFragment matisseFragment) {
        super(0);
        this.fragment = matisseFragment;
    }
}

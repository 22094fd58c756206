/*
 * Debounced click handler for the video editor. Tapping the preview stops playback, the play
 * button plays from the current timeline position to the timeline's end, and the ratio button
 * calls changeRatio.
 */
package com.ixveno.light.treehole.fragment;

import android.view.View;

import com.ixveno.light.R;
import com.ixveno.lightlibrary.widget.DebouncedClickListener;

public final class VideoEditClickListener extends DebouncedClickListener {
    final VideoEditFragment fragment;

    public void onNoDoubleClick(View view) {
        Integer viewId = view != null ? view.getId() : null;
        if (viewId != null && viewId == R.id.liveWindow) {
            // Both playback actions are skipped while a video is being created, but the ratio
            // change has no such guard.
            if (!this.fragment.isCreating()) {
                this.fragment.stopPlay();
            }

        } else if (viewId != null && viewId == R.id.iv_play) {
           if (!this.fragment.isCreating()) {
                VideoEditFragment videoEditFragment = fragment;
               videoEditFragment.startPlay(videoEditFragment.getMStreamingContext()
                       .getTimelineCurrentPosition(fragment.mTimeline), fragment.mTimeline.getDuration());
            }
        } else if (viewId != null && viewId == R.id.iv_ratio) {
            fragment.changeRatio();

        }
    }

    VideoEditClickListener(VideoEditFragment editFragment) {
        this.fragment = editFragment;
    }


}

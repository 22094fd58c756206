/*
 * Runs once before the video layout's next draw. It slides the layout from the recorded start y to
 * its laid-out position over 300 ms, moves the current player into it, and schedules the end task
 * for when the animation finishes.
 */
package com.ixveno.light.fragment.vlogdetails;

import android.view.ViewTreeObserver;

import cn.jzvd.Jzvd;
import cn.jzvd.PlayerUtils;

import com.ixveno.light.R;

class VideoTransitionPreDrawListener implements ViewTreeObserver.OnPreDrawListener {
    final VlogDetailsFragment fragment;

    VideoTransitionPreDrawListener(VlogDetailsFragment fragment) {
        this.fragment = fragment;
    }

    public final boolean onPreDraw() {
        // Removing itself first makes the transition run only on the first draw.
        this.fragment.videoPlayer_layout.getViewTreeObserver().removeOnPreDrawListener(this);
        this.fragment.videoPlayer_layout.getLocationOnScreen(this.fragment.location);
        // The start offset is the recorded y minus the on-screen y; e.g. 400 minus 250 starts the
        // layout 150 px lower before it animates to 0.
        this.fragment.videoPlayer_layout.setTranslationY(this.fragment.builder.attr.getY() - (float) this.fragment.location[1]);
        this.fragment.videoPlayer_layout.animate().translationY(0.0F).setDuration(300L);
        Jzvd jzvd = Jzvd.CURRENT_JZVD;
        if (jzvd != null) {
            PlayerUtils.attachToContainer(jzvd, this.fragment.videoPlayer_layout, R.id.normal_video_player);
        }

        // The 300 ms delay matches the animation duration set above.
        this.fragment.videoPlayer_layout.postDelayed(new VideoTransitionEndTask(this), 300L);
        // Returning true lets the current draw go ahead.
        return true;
    }
}

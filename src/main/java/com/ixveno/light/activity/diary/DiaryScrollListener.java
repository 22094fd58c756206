/*
 * Tracks scrolling of the diary detail list and drives the header video from it. Each onScrolled
 * call adds dy to the activity's running scrollOffset, then lets the activity update its header
 * and bottom bar. When scrolling stops, the listener resets the offset at the top and records the
 * furthest last-visible position reached. Unless the intercom float flag is set, it also starts or
 * pauses the content view's video depending on how far the list has scrolled past it.
 */
package com.ixveno.light.activity.diary;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import cn.jzvd.Jzvd;

import com.ixveno.lightlibrary.BaseApplication;
import com.ixveno.lightlibrary.util.NetworkUtils;

/**
 * Scroll listener for the diary detail RecyclerView that tracks the scroll offset and
 * the last visible item, and starts or pauses the header video when scrolling stops.
 */
class DiaryScrollListener extends RecyclerView.OnScrollListener {
    final DiaryDetailsActivity activity;

    DiaryScrollListener(DiaryDetailsActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
        super.onScrolled(recyclerView, dx, dy);
        // The offset is the sum of every dy since the last reset, so it reflects scroll distance
        // only as long as every scroll event passes through here.
        activity.scrollOffset += dy;
        activity.handleScroll(recyclerView, dy);
        activity.updateBottomBar(recyclerView, dy);
        android.util.Log.e("overallYScroll", "overallYScroll:" + activity.scrollOffset);
    }

    @Override
    public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
        super.onScrollStateChanged(recyclerView, newState);
        if (newState == RecyclerView.SCROLL_STATE_IDLE) {
            if (!recyclerView.canScrollVertically(-1)) {
                android.util.Log.e("onScrollStateChanged", "到顶了");
                // canScrollVertically(-1) false means the list cannot move further up, so the
                // accumulated offset is forced to 0. This removes any drift from summed dy values.
                activity.scrollOffset = 0;
            }
            int lastVisibleItem = ((LinearLayoutManager) activity.recyclerView.getLayoutManager()).findLastVisibleItemPosition();
            // scrollOffsetTarget only grows. If the last visible positions come in as 3, then 7,
            // then 5, both it and exposureEndIndex stay at 7.
            if (activity.scrollOffsetTarget < lastVisibleItem) {
                activity.scrollOffsetTarget = lastVisibleItem;
                activity.exposureEndIndex = lastVisibleItem;
            }
            android.util.Log.e("onScrollStateChanged", "======lastVisibleItem:" + lastVisibleItem);
            // With the intercom float flag set, the video is neither started nor paused here.
            if (!BaseApplication.isIntercomFloat) {
                // state 3 is the player's playing state
                if (activity.contentView != null && activity.contentView.videoPlayer != null && activity.scrollOffset <= activity.contentView.videoPlayer.getTop() + activity.contentView.videoPlayer.getHeight() / 2) {
                    if (activity.contentView != null && activity.contentView.videoPlayer != null && activity.contentView.videoPlayer.state != Jzvd.STATE_PLAYING) {
                        // Off Wi-Fi before the Wi-Fi tip was accepted, nothing starts and the
                        // handler returns.
                        if (!NetworkUtils.isWifiConnected() && !Jzvd.WIFI_TIP_DIALOG_SHOWED) {
                            return;
                        }
                        activity.contentView.videoPlayer.startVideo();
                    }
                } else if (activity.contentView != null && activity.contentView.videoPlayer != null && activity.contentView.videoPlayer.state == Jzvd.STATE_PLAYING) {
                    // The media interface is paused first, then onStatePause moves the player
                    // itself into its paused state.
                    if (activity.contentView.videoPlayer.mediaInterface != null) {
                        activity.contentView.videoPlayer.mediaInterface.pause();
                    }
                    activity.contentView.videoPlayer.onStatePause();
                }
            }
        }
    }
}

/*
 * Records how far the user has scrolled the diary list and throttles Glide image loading by scroll
 * state. Requests pause while the user drags and resume once scrolling stops. When the list goes
 * idle, the furthest visible position reached so far is written into two fields of the activity,
 * and those fields only ever move forward.
 */
package com.ixveno.light.search.activity;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;

class DiaryScrollListener extends RecyclerView.OnScrollListener {
    final CategoryDiaryListActivity activity;

    DiaryScrollListener(CategoryDiaryListActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
        super.onScrollStateChanged(recyclerView, newState);
        // Skips all work once the activity is finishing or destroyed, because Glide.with on a
        // destroyed activity throws.
        if (activity.isFinishing() || activity.isDestroyed()) {
            return;
        }
        // Settling changes nothing here.
        if (newState == RecyclerView.SCROLL_STATE_IDLE) {
            RecyclerView.LayoutManager manager = recyclerView.getLayoutManager();
            if (manager instanceof LinearLayoutManager) {
                int lastPosition = ((LinearLayoutManager) manager).findLastVisibleItemPosition();
                // This is a high-water mark. If refreshPosition is 5 and the user scrolls back so
                // the last visible item is 3, nothing changes. If the last visible item is 8, both
                // fields become 8.
                if (activity.refreshPosition < lastPosition) {
                    activity.refreshPosition = lastPosition;
                    activity.lastExposed = lastPosition;
                }
            }
            // Each call is guarded by the current paused state, so repeated idle or drag events do
            // not resume or pause twice.
            if (Glide.with(activity).isPaused()) {
                Glide.with(activity).resumeRequests();
            }
        } else if (newState == RecyclerView.SCROLL_STATE_DRAGGING) {
            if (!Glide.with(activity).isPaused()) {
                Glide.with(activity).pauseRequests();
            }
        }
    }

    @Override
    public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
        super.onScrolled(recyclerView, dx, dy);
    }
}

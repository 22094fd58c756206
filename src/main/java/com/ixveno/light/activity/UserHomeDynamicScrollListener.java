/*
 * Records the furthest position seen in the list, in the activity's dynamicIndex. The value only
 * ever grows: after item 12 has been seen, scrolling back to 5 leaves it at 12. The layout manager
 * must be a LinearLayoutManager for the cast to succeed, and a null RecyclerView or manager is
 * ignored.
 */
package com.ixveno.light.activity;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

class UserHomeDynamicScrollListener extends RecyclerView.OnScrollListener {
    final UserHomePageActivity activity;

    UserHomeDynamicScrollListener(UserHomePageActivity activity) {
        super();
        this.activity = activity;
    }

    @Override
    public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
        super.onScrolled(recyclerView, dx, dy);
        if (recyclerView == null) {
            return;
        }
        LinearLayoutManager manager = (LinearLayoutManager) recyclerView.getLayoutManager();
        if (manager == null) {
            return;
        }
        if (activity.dynamicIndex < manager.findLastVisibleItemPosition()) {
            activity.dynamicIndex = manager.findLastVisibleItemPosition();
        }
    }
}

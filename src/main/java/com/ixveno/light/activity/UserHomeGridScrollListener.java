/*
 * Keeps the same furthest-seen mark for the grid in vlogIndex. On each scroll, the last visible
 * position replaces the stored index only if it is larger. The layout manager must be a
 * GridLayoutManager for the cast to succeed, and a null RecyclerView or manager is ignored.
 */
package com.ixveno.light.activity;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

class UserHomeGridScrollListener extends RecyclerView.OnScrollListener {
    final UserHomePageActivity activity;

    UserHomeGridScrollListener(UserHomePageActivity activity) {
        super();
        this.activity = activity;
    }

    @Override
    public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
        super.onScrolled(recyclerView, dx, dy);
        if (recyclerView == null) {
            return;
        }
        LinearLayoutManager manager = (GridLayoutManager) recyclerView.getLayoutManager();
        if (manager == null) {
            return;
        }
        if (activity.vlogIndex < manager.findLastVisibleItemPosition()) {
            activity.vlogIndex = manager.findLastVisibleItemPosition();
        }
    }
}

/*
 * Records the furthest item position the user has scrolled to in a user home list, stored in the
 * activity's likeIndex.
 */
package com.ixveno.light.activity;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

class UserHomeScrollListener extends RecyclerView.OnScrollListener {

    final UserHomePageActivity activity;

    UserHomeScrollListener(UserHomePageActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
        super.onScrolled(recyclerView, dx, dy);
        if (recyclerView != null && recyclerView.getLayoutManager() != null) {
            LinearLayoutManager layoutManager = (LinearLayoutManager) recyclerView.getLayoutManager();
            // likeIndex only grows: if it is 12 and the last visible position falls to 5 on
            // scrolling back, it stays 12. A layout manager that is not a LinearLayoutManager
            // fails the cast above.
            if (activity.likeIndex < layoutManager.findLastVisibleItemPosition()) {
                activity.likeIndex = layoutManager.findLastVisibleItemPosition();
            }
        }
    }
}

package com.ixveno.light.fragment;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

/**
 * Pull-to-refresh handler; every swipe reloads the to-do list through initData.
 */
final class TodoRefreshListener implements SwipeRefreshLayout.OnRefreshListener {
    final TodoFragment fragment;

    @Override
    public final void onRefresh() {
        this.fragment.initData();
    }

    TodoRefreshListener(TodoFragment todoFragment) {
        this.fragment = todoFragment;
    }
}

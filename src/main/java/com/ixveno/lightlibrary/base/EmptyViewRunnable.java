/*
 * Sizes an empty-state view to fill the list area below a top bar and the status bar, then
 * installs it on the adapter.
 */
package com.ixveno.lightlibrary.base;

import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

import com.ixveno.lightlibrary.util.ScreenUtils;
import com.ixveno.lightlibrary.widget.LoadingLayout;

import kotlin.ranges.RangesKt;

final class EmptyViewRunnable implements Runnable {

    final LinearLayout topBar;
    final LoadingLayout emptyView;
    final BaseAdapter<?, ?> adapter;

    @Override
    public final void run() {
        RecyclerView recyclerView = adapter.getWeakRecyclerView().get();
        // List height minus the top bar height minus the status bar height. A RecyclerView that
        // has been cleared from the weak reference counts as 0. For example, 1600 - 120 - 60 gives
        // 1420 px.
        int height = (recyclerView != null ? recyclerView.getHeight() : 0) - topBar.getHeight() - ScreenUtils.getStatusBarHeight(emptyView.getContext());
        // Never below the adapter's minimum, so a negative result (for example from a missing
        // list) becomes that minimum.
        emptyView.getLayoutParams().height = RangesKt.coerceAtLeast(height, adapter.getEmptyMinHeight());
        adapter.setEmptyView(emptyView);
    }

    EmptyViewRunnable(LinearLayout topBar, LoadingLayout emptyView, BaseAdapter adapter) {
        this.topBar = topBar;
        this.emptyView = emptyView;
        this.adapter = adapter;
    }
}

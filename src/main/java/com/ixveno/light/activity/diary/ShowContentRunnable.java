/*
 * Prepares the diary detail screen for display once the diary is loaded. It gives the dynamics
 * adapter an empty view sized to the space below the reply list, and shows the content, time and
 * report views. It then posts a scroll to the header view so the scroll runs after the now-visible
 * views have been laid out.
 */
package com.ixveno.light.activity.diary;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.netease.nim.uikit.common.util.sys.ScreenUtil;

/**
 * Runnable that sets up the empty view, shows content/time/report views,
 * and posts a scroll-to-position after layout.
 */
class ShowContentRunnable implements Runnable {
    final DiaryDetailsActivity activity;
    ShowContentRunnable(DiaryDetailsActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        TextView emptyView1 = new TextView(activity);
        // The empty view's height is the display height minus the reply list height minus 44dp.
        // For example, with a 2000 px display, a 300 px reply list and a density of 3 (44dp is 132
        // px), it gets 1568 px.
        emptyView1.setLayoutParams(new ViewGroup.LayoutParams(ScreenUtil.getDisplayWidth(), ScreenUtil.getDisplayHeight()
                - activity.replyListView.getHeight()
                - ScreenUtil.dip2px(44.0F)));
        activity.dynamicAdapter.setEmptyView(emptyView1);
        activity.contentView.setVisibility(View.VISIBLE);
        activity.timeView.setVisibility(View.VISIBLE);
        activity.reportView.setVisibility(View.VISIBLE);
        // Posting defers setScroll until the header view's queue runs, which is after the
        // visibility changes above have gone through layout.
        activity.headerView.post(new ScrollToPostRunnable(this));
    }
}

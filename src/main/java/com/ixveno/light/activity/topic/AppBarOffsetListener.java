/*
 * Fades the topic header in and out as the app bar collapses, using a threshold of
 * ScreenUtils.dip2px(activity, 50). Over the first half of that distance the large topic name
 * fades out while the banner title fades in. Past the halfway mark the description is also hidden.
 * A separate check shows the shadow line once the bar is nearly fully collapsed. It reads and
 * writes the activity's package-visible views directly, so those fields must already be assigned
 * when the listener is added.
 */
package com.ixveno.light.activity.topic;

import android.view.View;

import com.google.android.material.appbar.AppBarLayout;
import com.ixveno.lightlibrary.util.ScreenUtils;

class AppBarOffsetListener implements AppBarLayout.OnOffsetChangedListener {

    final TopicActivity activity;

    AppBarOffsetListener(TopicActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onOffsetChanged(AppBarLayout layout, int verticalOffset) {

        // Recomputed on every callback. For example, if maxPx is 100, the halfway mark is 50.
        int maxPx = ScreenUtils.dip2px(activity, 50);

        // Beyond the threshold the header is fully swapped: the name is hidden and the banner
        // title is opaque.
        if (Math.abs(verticalOffset) > maxPx) {
            //隐藏
            activity.topicNameTv.setAlpha(0f);
            activity.topicDescTv.setVisibility(View.GONE);
            activity.bannerTitleTv.setAlpha(1f);
        } else {
            // maxPx / 2 uses integer division. For example, with maxPx 100 and offset -60, per is
            // 0.6, so the name alpha is 0.4 and the banner alpha is 0.6.
            if (Math.abs(verticalOffset) >= maxPx / 2) {
                float per = Math.abs(verticalOffset) * 1.0f / maxPx;
                activity.topicNameTv.setAlpha(1.0f - per);
                activity.topicDescTv.setVisibility(View.GONE);
                activity.bannerTitleTv.setAlpha(per);
                //隐藏下方的文字
            } else if (Math.abs(verticalOffset) < maxPx / 2
                    && Math.abs(verticalOffset) > 0) {
                //显示下了的文字
                float per = Math.abs(verticalOffset) * 1.0f / maxPx;
                activity.topicNameTv.setAlpha(1.0f - per);
                activity.topicDescTv.setVisibility(View.VISIBLE);
                activity.bannerTitleTv.setAlpha(per);
            } else {
                // An offset of exactly 0 (fully expanded) restores the initial header state.
                activity.topicNameTv.setAlpha(1f);
                activity.topicNameTv.setVisibility(View.VISIBLE);
                activity.topicDescTv.setVisibility(View.VISIBLE);
                activity.bannerTitleTv.setAlpha(0.f);
            }
        }
        // The shadow stays hidden until the offset is within 10dp of the app bar's total scroll
        // range.
        if (Math.abs(verticalOffset) < activity.appBarLayout.getTotalScrollRange() - ScreenUtils.dip2px(activity, 10)) {
            activity.shadowLine.setVisibility(View.GONE);
        } else {
            activity.shadowLine.setVisibility(View.VISIBLE);
        }
    }
}

/*
 * Back button on the sharing page. It logs a 返回 click with the activity's fromPage and the forward
 * statistics id, hides the keyboard, releases the search and finishes the activity.
 */
package com.ixveno.light.share.activity;

import android.view.View;

import com.ixveno.lightlibrary.analytics.EventTracker;

class BackClickListener implements View.OnClickListener {


    final ForwardingActivity activity;

    BackClickListener(ForwardingActivity aActivity) {
        activity = aActivity;
    }

    @Override
    public void onClick(View v) {
        EventTracker.pageClickEvent(activity.fromPage, "分享页", "返回", activity.forwardData.getStatisticsId(), "", "", "", "");
        activity.hideKeyboard();
        activity.releaseSearch();
        activity.finish();
    }
}

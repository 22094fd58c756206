/*
 * On swipe refresh, resets the question history tail id to 0 and then requests data. The reset
 * must come first so the request starts over.
 */
package com.ixveno.light.qa.activity;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

final class QuestionHistoryRefreshListener implements SwipeRefreshLayout.OnRefreshListener {
    final QuestionHistoryActivity activity;

    @Override
    public final void onRefresh() {
        this.activity.setTailId(0);
        this.activity.requestData();
    }

    QuestionHistoryRefreshListener(QuestionHistoryActivity questionHistoryActivity) {
        this.activity = questionHistoryActivity;
    }
}

/*
 * Pull-to-refresh on the details list: it sets the tail ID to 0 before loadData(), so the load
 * starts over instead of continuing.
 */
package com.ixveno.light.qa.activity;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

final class QuestionDetailsRefreshListener implements SwipeRefreshLayout.OnRefreshListener {
    final QuestionDetailsActivity activity;

    @Override
    public final void onRefresh() {
        this.activity.setTailId(0);
        this.activity.loadData();
    }

    QuestionDetailsRefreshListener(QuestionDetailsActivity questionDetailsActivity) {
        this.activity = questionDetailsActivity;
    }
}

/*
 * Asks the question history activity for more data without touching its tail id, unlike refresh
 * and reload, which reset it to 0.
 */
package com.ixveno.light.qa.activity;

import com.chad.library.adapter.base.listener.OnLoadMoreListener;

final class QuestionHistoryLoadMoreListener implements OnLoadMoreListener {
    final QuestionHistoryActivity activity;

    @Override
    public final void onLoadMore() {
        this.activity.requestData();
    }

    QuestionHistoryLoadMoreListener(QuestionHistoryActivity questionHistoryActivity) {
        this.activity = questionHistoryActivity;
    }
}

/*
 * Loads the next chunk of question details when the list asks for more, calling loadData() without
 * resetting the tail ID.
 */
package com.ixveno.light.qa.activity;

import com.chad.library.adapter.base.listener.OnLoadMoreListener;

final class QuestionDetailsLoadMoreListener implements OnLoadMoreListener {
    final QuestionDetailsActivity activity;

    @Override
    public final void onLoadMore() {
        this.activity.loadData();
    }

    QuestionDetailsLoadMoreListener(QuestionDetailsActivity questionDetailsActivity) {
        this.activity = questionDetailsActivity;
    }
}

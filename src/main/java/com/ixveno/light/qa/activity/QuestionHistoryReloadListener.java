/*
 * A reload from the loading layout works like a swipe refresh: the tail id is set back to 0 and
 * then the history is requested again.
 */
package com.ixveno.light.qa.activity;

import android.view.View;

import com.ixveno.lightlibrary.widget.LoadingLayout;

final class QuestionHistoryReloadListener implements LoadingLayout.OnReloadListener {
    final QuestionHistoryActivity activity;

    @Override
    public final void onReload(View v) {
        this.activity.setTailId(0);
        this.activity.requestData();
    }

    QuestionHistoryReloadListener(QuestionHistoryActivity questionHistoryActivity) {
        this.activity = questionHistoryActivity;
    }
}

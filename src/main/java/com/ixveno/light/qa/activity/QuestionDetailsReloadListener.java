/*
 * Retry from the loading layout, handled the same way as pull-to-refresh: the tail ID goes back to
 * 0 and then loadData() runs.
 */
package com.ixveno.light.qa.activity;

import android.view.View;

import com.ixveno.lightlibrary.widget.LoadingLayout;

final class QuestionDetailsReloadListener implements LoadingLayout.OnReloadListener {
    final QuestionDetailsActivity activity;

    @Override
    public final void onReload(View view) {
        this.activity.setTailId(0);
        this.activity.loadData();
    }

    QuestionDetailsReloadListener(QuestionDetailsActivity questionDetailsActivity) {
        this.activity = questionDetailsActivity;
    }
}

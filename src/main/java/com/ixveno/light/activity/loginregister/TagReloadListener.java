/*
 * Reload hook for the tag screen's loading layout; a reload just calls loadRecommendTags again.
 */
package com.ixveno.light.activity.loginregister;

import android.view.View;

import com.ixveno.lightlibrary.widget.LoadingLayout;

class TagReloadListener implements LoadingLayout.OnReloadListener {

    TagReloadListener(SelectedRecommendTagActivity activity) {
        this.activity = activity;
    }

    final SelectedRecommendTagActivity activity;

    @Override
    public void onReload(View v) {
        activity.loadRecommendTags();
    }
}

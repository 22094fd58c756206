/*
 * When the loading layout reports a reload, this asks the learning hall fragment to start its
 * automatic refresh.
 */
package com.ixveno.light.fragment;

import android.view.View;

import com.ixveno.lightlibrary.widget.LoadingLayout;

final class LearningHallReloadListener implements LoadingLayout.OnReloadListener {
    final LearningHallFragment fragment;

    @Override
    public final void onReload(View view) {
        this.fragment.autoRefresh();
    }

    LearningHallReloadListener(LearningHallFragment learningHallFragment) {
        this.fragment = learningHallFragment;
    }
}

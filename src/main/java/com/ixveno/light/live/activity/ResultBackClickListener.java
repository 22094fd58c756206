/*
 * On a click, reaches the guide activity through its initializer and opens the create-live page.
 */
package com.ixveno.light.live.activity;

import android.view.View;

import com.ixveno.lightlibrary.listener.NoDoubleClickListener;

public final class ResultBackClickListener extends NoDoubleClickListener {
    @Override
    public void onNoDoubleClick(View v) {
        host.activity.jumpToCreateLivePage();
    }

    ResultBackClickListener(final LiveGuideInitializer host) {
        this.host = host;
    }

    final LiveGuideInitializer host;
}

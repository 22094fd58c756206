/*
 * Post button handler that calls submitForward from NoDoubleClickListener's onNoDoubleClick
 * callback.
 */
package com.ixveno.light.share.activity;

import android.view.View;

import com.ixveno.lightlibrary.listener.NoDoubleClickListener;

class PostClickListener extends NoDoubleClickListener {

    final ForwardEditingActivity activity;

    PostClickListener(ForwardEditingActivity editingActivity) {
        activity = editingActivity;
    }

    @Override
    public void onNoDoubleClick(View v) {
        activity.submitForward();
    }
}

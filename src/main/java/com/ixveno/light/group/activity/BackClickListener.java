/*
 * Debounced click handler that sends taps on its view to TeamChatActivity.onBackPressed, so the
 * view acts like the system back key.
 */
package com.ixveno.light.group.activity;

import android.view.View;

import com.ixveno.lightlibrary.widget.DebouncedClickListener;

public final class BackClickListener extends DebouncedClickListener {

    final TeamChatActivity activity;

    BackClickListener(TeamChatActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onNoDoubleClick(View v) {
        activity.onBackPressed();
    }
}

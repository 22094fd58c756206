/*
 * Debounced back-button handler for HelpActivity. A click goes through onBackPressed, so any back
 * handling the activity defines also applies to this button.
 */
package com.ixveno.light.activity;

import android.view.View;

import com.ixveno.lightlibrary.widget.DebouncedClickListener;

public final class HelpBackClickListener extends DebouncedClickListener {
    final HelpActivity activity;

    HelpBackClickListener(HelpActivity helpActivity) {
        this.activity = helpActivity;
    }

    @Override
    public void onNoDoubleClick(View view) {
        this.activity.onBackPressed();
    }
}

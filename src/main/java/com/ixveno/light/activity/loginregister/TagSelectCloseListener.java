/*
 * Debounced close handler that finishes the tag screen without setting a result, unlike the
 * confirm handler, which returns the selected tags.
 */
package com.ixveno.light.activity.loginregister;

import android.view.View;

import com.ixveno.lightlibrary.listener.NoDoubleClickListener;

class TagSelectCloseListener extends NoDoubleClickListener {
    final TagSelectActivity activity;

    TagSelectCloseListener(TagSelectActivity activity) {
        super();
        this.activity = activity;
    }

    @Override
    public void onNoDoubleClick(View v) {
        activity.finish();
    }
}

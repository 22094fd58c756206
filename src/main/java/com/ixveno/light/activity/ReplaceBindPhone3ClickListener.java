/*
 * Debounced click handler for ReplaceBindPhone3Activity: a click that passes
 * DebouncedClickListener's repeat filter calls the activity's submitBind.
 */
package com.ixveno.light.activity;

import android.view.View;

import com.ixveno.lightlibrary.widget.DebouncedClickListener;

class ReplaceBindPhone3ClickListener extends DebouncedClickListener {
    final ReplaceBindPhone3Activity activity;

    @Override
    public void onNoDoubleClick(View view) {
        activity.submitBind();
    }

    ReplaceBindPhone3ClickListener(ReplaceBindPhone3Activity activity) {
        super();
        this.activity = activity;
    }
}

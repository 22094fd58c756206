/*
 * Handles clicks on the finished-live screen: the close icon and the confirm text both run the
 * activity's back handling, and any other view is ignored.
 */
package com.ixveno.light.live.activity;

import android.view.View;

import com.ixveno.light.R;
import com.ixveno.lightlibrary.listener.NoDoubleClickListener;

public final class LiveDoneClickListener extends NoDoubleClickListener {
    LiveDoneClickListener(final LiveDoneActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onNoDoubleClick(View v) {
        // A null view gives a null id, which matches neither branch, so nothing happens.
        final Integer id = v != null ? v.getId() : null;
        if (
                (id != null && id == R.id.iv_close) ||
                (id != null && id == R.id.tv_confirm)
        ) {
            activity.onBackPressed();
        }
    }

    final LiveDoneActivity activity;
}

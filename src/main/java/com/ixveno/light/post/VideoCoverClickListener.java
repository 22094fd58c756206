/*
 * Click handler for the video cover screen built on NoDoubleClickListener. The close button
 * finishes the activity, and the confirm button calls confirm.
 */
package com.ixveno.light.post;

import android.view.View;

import com.ixveno.light.R;
import com.ixveno.lightlibrary.listener.NoDoubleClickListener;

public final class VideoCoverClickListener extends NoDoubleClickListener {
    final VideoCoverActivity activity;

    VideoCoverClickListener(VideoCoverActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onNoDoubleClick(View view) {
        Integer viewId;
        // A null view maps to a null id, so neither branch runs; any other id is ignored as well.
        if (view != null) {
            viewId = view.getId();
        } else {
            viewId = null;
        }

        if (viewId != null && viewId.intValue() == R.id.iv_close) {
            this.activity.finish();
        } else if (viewId != null && viewId.intValue() == R.id.iv_confirm) {
            this.activity.confirm();
        }

    }
}

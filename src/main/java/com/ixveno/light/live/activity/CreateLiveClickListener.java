/*
 * Routes debounced clicks on the create-live screen: the label view opens tag choice and the start
 * button starts the live, while other views and a null view do nothing.
 */
package com.ixveno.light.live.activity;

import android.view.View;

import com.ixveno.light.R;
import com.ixveno.lightlibrary.listener.NoDoubleClickListener;

public final class CreateLiveClickListener extends NoDoubleClickListener {
    final LiveCreateActivity activity;

    CreateLiveClickListener(LiveCreateActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onNoDoubleClick(View v) {
        Integer id = v != null ? v.getId() : null;
        if (id != null && id == R.id.tv_label) {
            this.activity.chooseTag();
        } else if (id != null && id == R.id.tv_start_live) {
            this.activity.startLive();
        }
    }
}

/*
 * Routes taps on the album screen. The back view finishes the activity, the update-task view opens
 * the update screen, and the album view opens the mine screen. Any other view does nothing.
 */
package com.ixveno.light.album.activity.todo;

import android.view.View;

import com.ixveno.light.R;
import com.ixveno.lightlibrary.listener.NoDoubleClickListener;

public final class AlbumActivityClickListener extends NoDoubleClickListener {
    final AlbumActivity activity;

    @Override
    public void onNoDoubleClick(View view) {
        // A null view gives a null id. That id fails every check below, so the tap does nothing.
        Integer viewId = view != null ? Integer.valueOf(view.getId()) : null;
        if (viewId == null || viewId.intValue() != R.id.iv_back) {
            if (viewId == null || viewId.intValue() != R.id.tv_update_task) {
                if (viewId != null && viewId.intValue() == R.id.tv_album) {
                    AlbumMineActivity.Companion.launch(this.activity);
                    return;
                }
                return;
            }
            AlbumUpdateActivity.Companion.launch(this.activity);
            return;
        }
        this.activity.finish();
    }

    AlbumActivityClickListener(AlbumActivity activity) {
        this.activity = activity;
    }
}

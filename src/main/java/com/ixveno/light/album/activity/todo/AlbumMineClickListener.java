/*
 * Maps a tap on the back view to finishing the mine screen and a tap on the checking-info view to
 * opening the album management screen. Other views and a null view do nothing.
 */
package com.ixveno.light.album.activity.todo;

import android.view.View;

import com.ixveno.light.R;
import com.ixveno.lightlibrary.listener.NoDoubleClickListener;

public final class AlbumMineClickListener extends NoDoubleClickListener {
    final AlbumMineActivity activity;

    @Override
    public void onNoDoubleClick(View view) {
        // A null view gives a null id, which matches no branch.
        Integer viewId = view != null ? Integer.valueOf(view.getId()) : null;
        if (viewId == null || viewId.intValue() != R.id.iv_back) {
            if (viewId != null && viewId.intValue() == R.id.tv_checking_info) {
                AlbumManageActivity.Companion.launch(this.activity);
                return;
            }
            return;
        }
        this.activity.finish();
    }

    AlbumMineClickListener(AlbumMineActivity activity) {
        this.activity = activity;
    }
}

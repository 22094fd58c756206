/*
 * Closes the image-text detail screen when its back button is tapped. Other views and a null view
 * are ignored, and rapid repeat taps are filtered by the no-double-click base.
 */
package com.ixveno.light.album.activity;

import android.view.View;

import com.ixveno.light.R;
import com.ixveno.lightlibrary.listener.NoDoubleClickListener;

public final class AlbumImageTextDetailClickListener extends NoDoubleClickListener {
    final AlbumImageTextDetailActivity activity;

    AlbumImageTextDetailClickListener(AlbumImageTextDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onNoDoubleClick(View view) {
        Integer id = view != null ? view.getId() : null;
        if (id != null && id == R.id.iv_back) {
            this.activity.finish();
        }
    }
}

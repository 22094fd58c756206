/*
 * Routes taps on the album video screen's back, share and report icons to the matching
 * AlbumVideoActivity actions. NoDoubleClickListener decides which taps reach onNoDoubleClick.
 */
package com.ixveno.light.album.activity;

import android.view.View;

import com.ixveno.light.R;
import com.ixveno.lightlibrary.listener.NoDoubleClickListener;

public final class AlbumVideoClickListener extends NoDoubleClickListener {
    AlbumVideoClickListener(AlbumVideoActivity albumVideoActivity) {
        activity = albumVideoActivity;
    }

    @Override
    public void onNoDoubleClick(View view) {
        // A null view gives a null id, so the tap is ignored. Ids other than the three icons also
        // fall through with no action.
        Integer i = view == null ? null : view.getId();
        if (i != null) {
            int id = i.intValue();
            if (id == R.id.iv_back) {

                activity.onBackPressed();
            } else if (id == R.id.iv_share) {

                activity.share();
            } else if (id == R.id.iv_report) {

                activity.showReport();
            }
        }
    }

    final AlbumVideoActivity activity;
}

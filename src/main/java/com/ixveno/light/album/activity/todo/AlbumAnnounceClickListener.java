/*
 * Click handler for the announce screen, with double taps filtered by its base class: back
 * finishes the activity and the post button starts posting.
 */
package com.ixveno.light.album.activity.todo;

import android.view.View;

import com.ixveno.light.R;
import com.ixveno.lightlibrary.listener.NoDoubleClickListener;

public final class AlbumAnnounceClickListener extends NoDoubleClickListener {
    final AlbumAnnounceActivity activity;

    AlbumAnnounceClickListener( AlbumAnnounceActivity activity ) {
        super();
        this.activity = activity;
    }

    @Override
    public void onNoDoubleClick( View v ) {
        Integer n = v != null ? v.getId() : null;
        // A null view, or an id other than these two, does nothing.
        if ( n == null || n != R.id.iv_back ) {
            if ( n != null && n == R.id.tv_post ) {
                activity.postAnnounce();
            }
        } else {
            activity.finish();
        }
    }
}

package com.ixveno.light.album.activity.todo;

import android.view.View;

import com.ixveno.light.R;
import com.ixveno.lightlibrary.listener.NoDoubleClickListener;

/**
 * Back finishes the activity. tv_video and tv_photo_gallery swap the shown fragment to
 * getMVideoFrg or getMGalleryFrg. Other ids and a null view do nothing.
 */
public final class AlbumVideoCoverClickListener extends NoDoubleClickListener {
    final AlbumVideoCoverActivity activity;

    AlbumVideoCoverClickListener( AlbumVideoCoverActivity activity ) {
        super();
        this.activity = activity;
    }

    @Override
    public void onNoDoubleClick( View v ) {
        Integer n = v != null ? v.getId() : null;
        if ( n == null || n != R.id.iv_back ) {
            if ( n == null || n != R.id.tv_video ) {
                if ( n != null && n == R.id.tv_photo_gallery ) {
                    activity.checkFrg( activity.getMGalleryFrg() );
                }
            } else {
                activity.checkFrg( activity.getMVideoFrg() );
            }
        } else {
            activity.finish();
        }
    }
}

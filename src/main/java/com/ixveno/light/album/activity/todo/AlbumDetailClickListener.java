/*
 * Routes taps on the album detail toolbar, with double taps guarded: back closes the screen,
 * introduce and action open dialogs for the loaded album, and post starts a post with no course.
 */
package com.ixveno.light.album.activity.todo;

import android.view.View;

import com.ixveno.light.R;
import com.ixveno.light.album.bean.AlbumBO;
import com.ixveno.lightlibrary.listener.NoDoubleClickListener;

public final class AlbumDetailClickListener extends NoDoubleClickListener {
    final AlbumDetailActivity activity;

    AlbumDetailClickListener( AlbumDetailActivity activity ) {
        super();
        this.activity = activity;
    }

    @Override
    public void onNoDoubleClick( View v ) {
        Integer n = v != null ? v.getId() : null;
        // Ids are tested in turn; a null view leaves n null, which fails every test and does
        // nothing.
        if ( n == null || n != R.id.iv_back ) {
            if ( n == null || n != R.id.iv_introduce ) {
                if ( n == null || n != R.id.iv_action ) {
                    if ( n != null && n == R.id.tv_post ) {
                        // post with the default (no course) argument
                        activity.gotoPost( null );
                    }
                } else {
                    AlbumBO albumBO = activity.albumBO;
                    // Both dialogs need the loaded album; while albumBO is null the tap is
                    // ignored.
                    if ( albumBO != null ) {
                        activity.getMActionDlg().show( albumBO );
                    }
                }
            } else {
                AlbumBO albumBO = activity.albumBO;
                if ( albumBO != null ) {
                    activity.getMIntroduceDlg().show( albumBO.getContent() );
                }
            }
        } else {
            activity.finish();
        }
    }
}

/*
 * Toolbar taps for the file picker: back goes through onBackPressed, and post returns the checked
 * media item to the caller as the activity result.
 */
package com.ixveno.light.album.activity.todo;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import com.ixveno.light.R;
import com.ixveno.light.vlog.data.MediaData;
import com.ixveno.lightlibrary.listener.NoDoubleClickListener;

public final class FileDirectoryClickListener extends NoDoubleClickListener {
    final FileDirectoryActivity activity;

    FileDirectoryClickListener( FileDirectoryActivity activity ) {
        super();
        this.activity = activity;
    }

    @Override
    public void onNoDoubleClick( View v ) {
        Integer n = v != null ? v.getId() : null;
        if ( n == null || n != R.id.iv_back ) {
            if ( n != null && n == R.id.tv_post ) {
                MediaData data = activity.getCheckItem();
                // With nothing checked, post does nothing and the screen stays open.
                if ( data != null ) {
                    Activity host = activity;
                    Intent intent = new Intent();
                    intent.putExtra( "data", data );
                    // -1 is Activity.RESULT_OK; the item travels under the "data" extra.
                    host.setResult( -1, intent );
                    activity.finish();
                }
            }
        } else {
            // Uses onBackPressed rather than finish, so any back handling the activity defines
            // still runs.
            activity.onBackPressed();
        }
    }
}

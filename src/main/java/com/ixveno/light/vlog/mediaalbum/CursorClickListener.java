/*
 * Debounced click listener that opens the album collections popup with the activity's current
 * cursor; until that cursor has been set, clicks do nothing.
 */
package com.ixveno.light.vlog.mediaalbum;

import android.database.Cursor;
import android.view.View;

import com.ixveno.lightlibrary.listener.NoDoubleClickListener;

public final class CursorClickListener extends NoDoubleClickListener {
   final MediaAlbumActivity activity;

   CursorClickListener(MediaAlbumActivity activity) {
      this.activity = activity;
   }

   @Override
   public void onNoDoubleClick(View view) {
      Cursor cursor = this.activity.cursor;
      if(cursor != null) {
         this.activity.showAlbumCollectionsPopupWindow(cursor);
      }

   }
}

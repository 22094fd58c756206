/*
 * Runnable that, only while the activity is still flagged as first, selects the cursor's first
 * album, stores the cursor on the activity and clears the flag, so later runs do nothing.
 */
package com.ixveno.light.vlog.mediaalbum;

import android.database.Cursor;

final class FirstAlbumSelectTask implements Runnable {
   final MediaAlbumActivity activity;
   final Cursor cursor;

   FirstAlbumSelectTask(MediaAlbumActivity activity, Cursor cursor) {
      this.activity = activity;
      this.cursor = cursor;
   }

   @Override
   public final void run() {
      if(this.activity.isFirst()) {
         this.cursor.moveToPosition(0);
         this.activity.onMediaAlbumSelected(this.cursor);
         this.activity.cursor = this.cursor;
         this.activity.setFirst(false);
      }

   }
}

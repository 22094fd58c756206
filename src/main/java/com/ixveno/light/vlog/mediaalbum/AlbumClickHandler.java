/*
 * Album list click handler that moves the activity's album cursor to the clicked row, shows that
 * album's display name as the title, closes the album popup and tells the activity which album was
 * chosen.
 */
package com.ixveno.light.vlog.mediaalbum;

import android.database.Cursor;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.ixveno.light.ViewIds;
import com.ixveno.light.vlog.mediaalbum.adapter.MediaGalleryCollectionsAdapter;
import com.ixveno.light.vlog.mediaalbum.bean.AlbumBO;

import kotlin.jvm.internal.Intrinsics;

public final class AlbumClickHandler implements MediaGalleryCollectionsAdapter.OnAlbumClickListener {
   final MediaAlbumActivity activity;
   final Cursor cursor;

   AlbumClickHandler(MediaAlbumActivity activity, Cursor cursor) {
      this.activity = activity;
      this.cursor = cursor;
   }

   @Override
   public void onAlbumClick(int position) {
      // A position the cursor cannot reach, such as -1 for a view no longer bound to the adapter,
      // makes the click do nothing.
      if(this.cursor.moveToPosition(position)) {
         AlbumBO album = AlbumBO.CREATOR.valueOf(this.cursor);
         TextView titleView = (TextView)this.activity._$_findCachedViewById(ViewIds.tv_title);
         Intrinsics.checkExpressionValueIsNotNull(titleView, "tv_title");
         titleView.setText((CharSequence)album.getDisplayName());
         PopupWindow popupWindow = this.activity.galleryCollectionPopupWindow;
         if(popupWindow != null) {
            popupWindow.dismiss();
         }

         // The cursor is handed over still positioned on the clicked row.
         this.activity.onMediaAlbumSelected(this.cursor);
      }

   }
}

/*
 * Click listener that looks up the clicked item view's adapter position in the RecyclerView and
 * reports that position to the adapter's album click listener.
 */
package com.ixveno.light.vlog.mediaalbum.adapter;

import android.view.View;

final class AlbumItemClickListener implements View.OnClickListener {
   final MediaGalleryCollectionsAdapter adapter;

   AlbumItemClickListener(MediaGalleryCollectionsAdapter adapter) {
      this.adapter = adapter;
   }

   @Override
   public final void onClick(View view) {
      int position = this.adapter.recyclerView.getChildAdapterPosition(view);
      this.adapter.albumClickListener.onAlbumClick(position);
   }
}

/*
 * Plays the tapped episode by passing the adapter position to AlbumVideoDetailView.playPosition.
 * The adapter and view arguments are not used.
 */
package com.ixveno.light.album.widget;

import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;

final class AlbumVideoItemClickListener implements OnItemClickListener {
   final AlbumVideoDetailView detailView;

   public final void onItemClick(BaseQuickAdapter adapter, View view, int position) {
      this.detailView.playPosition(position);
   }

   AlbumVideoItemClickListener(AlbumVideoDetailView detailView) {
      this.detailView = detailView;
   }
}

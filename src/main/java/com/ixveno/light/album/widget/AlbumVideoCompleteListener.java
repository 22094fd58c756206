package com.ixveno.light.album.widget;

import cn.jzvd.OnCompleteListener;

/**
 * Completion handler. Example: with 5 items, finishing index 3 plays index 4, and finishing index
 * 4 stops.
 */
final class AlbumVideoCompleteListener implements OnCompleteListener {
   final AlbumVideoDetailView detailView;

   public final void onComplete() {
      // moves on to the next episode unless the last one has finished
      if (this.detailView.currentPosition < this.detailView.getMAdapter().getItemCount() - 1) {
          this.detailView.playPosition(this.detailView.currentPosition + 1);
      }

   }

   AlbumVideoCompleteListener(AlbumVideoDetailView detailView) {
      this.detailView = detailView;
   }
}

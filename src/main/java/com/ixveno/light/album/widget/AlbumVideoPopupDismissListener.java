/*
 * Click listener that closes AlbumVideoSelectionPop. setupRecyclerView attaches it to the close
 * icon.
 */
package com.ixveno.light.album.widget;

import android.view.View;

final class AlbumVideoPopupDismissListener implements View.OnClickListener {
   final AlbumVideoSelectionPop popup;

   public final void onClick(View view) {
      this.popup.dismiss();
   }

   AlbumVideoPopupDismissListener(AlbumVideoSelectionPop popup) {
      this.popup = popup;
   }
}

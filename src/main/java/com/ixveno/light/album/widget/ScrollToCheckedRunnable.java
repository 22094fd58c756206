/*
 * Scrolls the popup's episode grid to checkPosition when run. show posts it to the grid, and if
 * the grid is missing it does nothing.
 */
package com.ixveno.light.album.widget;

import androidx.recyclerview.widget.RecyclerView;

import com.ixveno.light.ViewIds;

final class ScrollToCheckedRunnable implements Runnable {
   final AlbumVideoSelectionPop popup;

   public final void run() {
      RecyclerView recyclerView = (RecyclerView)this.popup.rootView.findViewById(ViewIds.rv_selection);
      if (recyclerView != null) {
         recyclerView.scrollToPosition(this.popup.checkPosition);
      }

   }

   ScrollToCheckedRunnable(AlbumVideoSelectionPop popup) {
      this.popup = popup;
   }
}

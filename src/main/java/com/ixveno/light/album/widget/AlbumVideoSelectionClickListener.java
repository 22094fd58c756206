/*
 * Passes a tapped grid cell's position to the popup's onCheck callback, then dismisses the popup.
 * The callback runs first, so it sees the popup still showing.
 */
package com.ixveno.light.album.widget;

import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;

final class AlbumVideoSelectionClickListener implements OnItemClickListener {
   final AlbumVideoSelectionPop popup;

   public final void onItemClick(BaseQuickAdapter adapter, View view, int position) {
      this.popup.onCheck.invoke(position);
      this.popup.dismiss();
   }

   AlbumVideoSelectionClickListener(AlbumVideoSelectionPop popup) {
      this.popup = popup;
   }
}

/*
 * Function with no arguments that returns the episode selection popup built by
 * AlbumVideoDetailView.createPopup on each invoke.
 */
package com.ixveno.light.album.widget;

final class AlbumVideoPopupInitializer extends kotlin.jvm.internal.Lambda<AlbumVideoSelectionPop> implements kotlin.jvm.functions.Function0<AlbumVideoSelectionPop> {
   final AlbumVideoDetailView detailView;

   public final AlbumVideoSelectionPop invoke() {
      return this.detailView.createPopup();
   }

   AlbumVideoPopupInitializer(AlbumVideoDetailView detailView) {
      super(0);
      this.detailView = detailView;
   }
}

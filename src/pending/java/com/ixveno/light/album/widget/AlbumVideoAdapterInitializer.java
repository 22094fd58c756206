package com.ixveno.light.album.widget;

final class AlbumVideoAdapterInitializer extends kotlin.jvm.internal.Lambda<AlbumVideoDetailView$initAdapter$1>
        implements kotlin.jvm.functions.Function0<AlbumVideoDetailView$initAdapter$1> {
   final AlbumVideoDetailView detailView;

   /**
    * Zero-argument factory that asks the detail view to build its own episode adapter type.
    */
   public final AlbumVideoDetailView$initAdapter$1 invoke() {
      return this.detailView.initAdapter();
   }

   AlbumVideoAdapterInitializer(AlbumVideoDetailView detailView) {
      super(0);
      this.detailView = detailView;
   }
}

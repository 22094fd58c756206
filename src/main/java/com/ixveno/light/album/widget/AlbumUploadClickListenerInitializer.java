/*
 * Function with no arguments that returns the upload view's click listener by calling
 * initClickListener on each invoke.
 */
package com.ixveno.light.album.widget;

final class AlbumUploadClickListenerInitializer extends kotlin.jvm.internal.Lambda<AlbumUploadClickListener> implements kotlin.jvm.functions.Function0<AlbumUploadClickListener> {
   final AlbumUploadView uploadView;

   public final AlbumUploadClickListener invoke() {
      return this.uploadView.initClickListener();
   }

   AlbumUploadClickListenerInitializer(AlbumUploadView uploadView) {
      super(0);
      this.uploadView = uploadView;
   }
}

/*
 * Hides the upload view by setting it to GONE, so it takes no layout space.
 */
package com.ixveno.light.album.widget;

import android.view.View;

final class AlbumUploadHideRunnable implements Runnable {
   final AlbumUploadView uploadView;

   public final void run() {
      this.uploadView.setVisibility(View.GONE);
   }

   AlbumUploadHideRunnable(AlbumUploadView uploadView) {
      this.uploadView = uploadView;
   }
}

/*
 * Click listener that passes a click on the capture item to the adapter's media selection listener
 * through onCapture.
 */
package com.ixveno.light.vlog.mediaalbum.adapter;

import android.view.View;

final class CaptureClickListener implements View.OnClickListener {
   final MediaGalleryAdapter adapter;

   CaptureClickListener(MediaGalleryAdapter adapter) {
      this.adapter = adapter;
   }

   @Override
   public final void onClick(View view) {
      this.adapter.getOnMediaSelected().onCapture();
   }
}

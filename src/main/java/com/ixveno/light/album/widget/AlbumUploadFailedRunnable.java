/*
 * Puts an upload view into its failed state. The state text becomes the view's type followed by an
 * upload-failed message, and the retry control is made visible.
 */
package com.ixveno.light.album.widget;

import android.view.View;
import android.widget.TextView;

import com.ixveno.light.ViewIds;

import kotlin.jvm.internal.Intrinsics;

final class AlbumUploadFailedRunnable implements Runnable {
   final AlbumUploadView uploadView;

   public final void run() {
      TextView textView = (TextView)this.uploadView._$_findCachedViewById(ViewIds.tv_upload_state);
      Intrinsics.checkExpressionValueIsNotNull(textView, "tv_upload_state");
      textView.setText(this.uploadView.getType() + "上传失败，");
      textView = (TextView)this.uploadView._$_findCachedViewById(ViewIds.tv_retry);
      Intrinsics.checkExpressionValueIsNotNull(textView, "tv_retry");
      // Retry is shown here and hidden again by AlbumUploadProgressRunnable.
      textView.setVisibility(View.VISIBLE);
   }

   AlbumUploadFailedRunnable(AlbumUploadView uploadView) {
      this.uploadView = uploadView;
   }
}

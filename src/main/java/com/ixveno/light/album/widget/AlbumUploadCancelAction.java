/*
 * Callback with no arguments that cancels the upload shown by an AlbumUploadView. It resets the
 * progress bar to zero, dismisses the view, and then asks AlbumUploadManager to cancel the upload
 * for the view's album id.
 */
package com.ixveno.light.album.widget;

import android.widget.ProgressBar;

import com.ixveno.light.ViewIds;
import com.ixveno.light.album.upload.AlbumUploadManager;

import kotlin.Unit;

final class AlbumUploadCancelAction extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function0 {
   final AlbumUploadView uploadView;

   public Object invoke() {
       this.cancelUpload();
       return Unit.INSTANCE;
   }

   public final void cancelUpload() {
      ProgressBar progressBar = (ProgressBar)this.uploadView._$_findCachedViewById(ViewIds.progress_bar);
      kotlin.jvm.internal.Intrinsics.checkExpressionValueIsNotNull(progressBar, "progress_bar");
      // The bar is cleared before dismissing so that it starts empty if the view is shown again.
      progressBar.setProgress(0);
      this.uploadView.dismiss();
      AlbumUploadManager.INSTANCE.cancel(this.uploadView.getMAlbumId());
   }

   AlbumUploadCancelAction(AlbumUploadView uploadView) {
      super(0);
      this.uploadView = uploadView;
   }
}

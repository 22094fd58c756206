/*
 * Shows an upload in progress. It sets the progress bar to the given value, sets the state text to
 * the view's type followed by an uploading message, and hides the retry control that
 * AlbumUploadFailedRunnable shows.
 */
package com.ixveno.light.album.widget;

import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.ixveno.light.ViewIds;

import kotlin.jvm.internal.Intrinsics;

final class AlbumUploadProgressRunnable implements Runnable {
   /**
    * This value goes straight to ProgressBar.setProgress, which clamps it to the bar's range.
    */
   final int progress;
   final AlbumUploadView uploadView;

   public final void run() {
      ProgressBar progressBar = (ProgressBar)this.uploadView._$_findCachedViewById(ViewIds.progress_bar);
      Intrinsics.checkExpressionValueIsNotNull(progressBar, "progress_bar");
      progressBar.setProgress(this.progress);
      TextView textView = (TextView)this.uploadView._$_findCachedViewById(ViewIds.tv_upload_state);
      Intrinsics.checkExpressionValueIsNotNull(textView, "tv_upload_state");
      textView.setText(this.uploadView.getType() + "上传中，请勿离开萤火相册");
      textView = (TextView)this.uploadView._$_findCachedViewById(ViewIds.tv_retry);
      Intrinsics.checkExpressionValueIsNotNull(textView, "tv_retry");
      textView.setVisibility(View.GONE);
   }

   AlbumUploadProgressRunnable(AlbumUploadView uploadView, int progress) {
      this.uploadView = uploadView;
      this.progress = progress;
   }
}

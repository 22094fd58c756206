/*
 * Handles taps on the upload view's retry and cancel controls and ignores taps on any other view.
 */
package com.ixveno.light.album.widget;

import android.view.View;

import com.ixveno.light.R;
import com.ixveno.light.album.bean.todo.AlbumUploadBO;
import com.ixveno.light.album.upload.AlbumUploadManager;
import com.ixveno.lightlibrary.listener.NoDoubleClickListener;

public final class AlbumUploadClickListener extends NoDoubleClickListener {
   final AlbumUploadView uploadView;

   public void onNoDoubleClick(View view) {
      Integer id;
      // A null view gives a null id, which matches neither branch, so the tap does nothing.
      if (view != null) {
         id = view.getId();
      } else {
         id = null;
      }

      AlbumUploadBO uploadBO;
      // Retry sets the stored upload back to status 1, redraws its saved progress and posts it
      // again. If there is no stored upload for the album, nothing happens.
      if (id != null && id == R.id.tv_retry) {
         uploadBO = AlbumUploadManager.INSTANCE.getUploadBO(this.uploadView.getMAlbumId());
         if (uploadBO != null) {
            uploadBO.setStatus(1);
            this.uploadView.onProgress(uploadBO.getProgress());
            AlbumUploadManager.INSTANCE.post(uploadBO);
         }
      } else if (id != null && id == R.id.tv_cancel) {
         // Cancel only opens the confirmation popup and does not stop the upload here.
         this.uploadView.getMCancelConfirm().show();
      }

   }

   AlbumUploadClickListener(AlbumUploadView uploadView) {
      super();
      this.uploadView = uploadView;
   }
}

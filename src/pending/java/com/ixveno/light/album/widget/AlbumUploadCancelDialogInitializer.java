package com.ixveno.light.album.widget;

import com.ixveno.lightlibrary.widget.ConfirmPopupWindow;

/**
 * Zero-argument factory that asks the upload view to build its cancel confirmation popup.
 */
final class AlbumUploadCancelDialogInitializer extends d.f.b.Lambda<ConfirmPopupWindow> implements d.f.a.Function0<ConfirmPopupWindow> {
   final AlbumUploadView uploadView;

   public final ConfirmPopupWindow invoke() {
      return this.uploadView.createCancelConfirm();
   }

   AlbumUploadCancelDialogInitializer(AlbumUploadView uploadView) {
      super(0);
      this.uploadView = uploadView;
   }
}

/*
 * Function with no arguments that returns the upload view's cancel confirmation popup by calling
 * initCancelConfirm each time it is invoked.
 */
package com.ixveno.light.album.widget;

import com.ixveno.lightlibrary.widget.ConfirmPopupWindow;

final class AlbumUploadCancelDialogInitializer extends kotlin.jvm.internal.Lambda<ConfirmPopupWindow> implements kotlin.jvm.functions.Function0<ConfirmPopupWindow> {
   final AlbumUploadView uploadView;

   public final ConfirmPopupWindow invoke() {
      return this.uploadView.initCancelConfirm();
   }

   AlbumUploadCancelDialogInitializer(AlbumUploadView uploadView) {
      super(0);
      this.uploadView = uploadView;
   }
}

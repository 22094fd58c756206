/*
 * Builds the popup that asks whether to leave publishing. Its confirm listener is an ExitCallback
 * tied back to this provider, so confirming finishes the activity.
 */
package com.ixveno.light.post.imageeditor;

import com.ixveno.lightlibrary.widget.ConfirmPopupWindow;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

final class ExitDialogProvider extends Lambda<ConfirmPopupWindow> implements Function0<ConfirmPopupWindow> {
   final PictureEditorActivity activity;

   ExitDialogProvider(PictureEditorActivity activity) {
      super(0);
      this.activity = activity;
   }

   @Override
   public final ConfirmPopupWindow invoke() {
      // Each invoke builds a new popup, and the title string is shown as written.
      return (new ConfirmPopupWindow.ConfirmPopupWindowBuilder(this.activity)).setTitle("是否退出发布").setConfirmListener(new ExitCallback(this)).build();
   }
}

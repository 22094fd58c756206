/*
 * Creates the editor's sticker dialog, passing the activity as both the first and the second
 * constructor argument.
 */
package com.ixveno.light.post.imageeditor;

import com.ixveno.light.post.imageeditor.popupwindow.StickerDialog;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

final class StickerDialogProvider extends Lambda<StickerDialog> implements Function0<StickerDialog> {
   final PictureEditorActivity activity;

   StickerDialogProvider(PictureEditorActivity activity) {
      super(0);
      this.activity = activity;
   }

   @Override
   public final StickerDialog invoke() {
      PictureEditorActivity editorActivity = this.activity;
      // Each call to invoke builds a new StickerDialog; nothing is cached in this class.
      return new StickerDialog(this.activity, this.activity);
   }
}

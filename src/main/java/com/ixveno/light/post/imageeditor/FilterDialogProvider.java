/*
 * Creates the editor's filter dialog, passing the activity as both the first and the second
 * constructor argument.
 */
package com.ixveno.light.post.imageeditor;

import com.ixveno.light.post.imageeditor.popupwindow.FilterDialog;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

final class FilterDialogProvider extends Lambda<FilterDialog> implements Function0<FilterDialog> {
   final PictureEditorActivity activity;

   FilterDialogProvider(PictureEditorActivity activity) {
      super(0);
      this.activity = activity;
   }

   @Override
   public final FilterDialog invoke() {
      PictureEditorActivity editorActivity = this.activity;
      // Each call to invoke builds a new FilterDialog; nothing is cached in this class.
      return new FilterDialog(this.activity, this.activity);
   }
}

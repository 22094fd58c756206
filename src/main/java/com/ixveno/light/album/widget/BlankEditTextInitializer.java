/*
 * Function with no arguments that finds the tv_blank EditText inside the view returned by
 * BlankTextView.getView. A missing id yields null, while a view of another type under that id
 * throws ClassCastException.
 */
package com.ixveno.light.album.widget;

import android.view.View;
import android.widget.EditText;

import com.ixveno.light.ViewIds;

import kotlin.jvm.internal.Intrinsics;

final class BlankEditTextInitializer extends kotlin.jvm.internal.Lambda<EditText> implements kotlin.jvm.functions.Function0<EditText> {
   final BlankTextView blankTextView;

   public final EditText invoke() {
      View view = this.blankTextView.getView();
      Intrinsics.checkExpressionValueIsNotNull(view, "view");
      return (EditText)view.findViewById(ViewIds.tv_blank);
   }

   BlankEditTextInitializer(BlankTextView blankTextView) {
      super(0);
      this.blankTextView = blankTextView;
   }
}

/*
 * Inflates the blank text layout with the BlankTextView itself as parent and attaches it there.
 * Because a root is given, inflate returns that parent rather than the layout's own root view.
 */
package com.ixveno.light.album.widget;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.ixveno.light.R;

final class BlankViewInflater extends kotlin.jvm.internal.Lambda<View> implements kotlin.jvm.functions.Function0<View> {
   final BlankTextView blankTextView;

   public final View invoke() {
      return LayoutInflater.from(this.blankTextView.getContext()).inflate(R.layout.blank_textview_layout, (ViewGroup)this.blankTextView);
   }

   BlankViewInflater(BlankTextView blankTextView) {
      super(0);
      this.blankTextView = blankTextView;
   }
}

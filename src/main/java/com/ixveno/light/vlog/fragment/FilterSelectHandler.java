/*
 * Two-argument Kotlin lambda that passes a position and a FilterItem on to the clip fragment's
 * changeTransition.
 */
package com.ixveno.light.vlog.fragment;

import com.ixveno.light.vlog.data.FilterItem;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;

final class FilterSelectHandler extends Lambda implements Function2 {
   final ClipFragment fragment;

   FilterSelectHandler(ClipFragment fragment) {
      super(2);
      this.fragment = fragment;
   }

   @Override
   public Object invoke(Object position, Object item) {
      // The generic entry point unboxes the position and casts the item, so a non-Number or
      // non-FilterItem argument throws ClassCastException; it always returns Unit.
      this.invoke(((Number)position).intValue(), (FilterItem)item);
      return Unit.INSTANCE;
   }

   public final void invoke(int position, FilterItem item) {
      this.fragment.changeTransition(position, item);
   }
}

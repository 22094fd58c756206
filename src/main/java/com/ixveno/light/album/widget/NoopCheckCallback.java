/*
 * Shared callback that does nothing and serves as the initial onCheck of AlbumVideoSelectionPop.
 * It unboxes its position argument and discards it.
 */
package com.ixveno.light.album.widget;

import kotlin.Unit;

final class NoopCheckCallback extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function1 {
   public static final NoopCheckCallback INSTANCE = new NoopCheckCallback();

   public Object invoke(Object position) {
      this.invoke(((Number)position).intValue());
      return Unit.INSTANCE;
   }

   public final void invoke(int position) {
   }

   NoopCheckCallback() {
      super(1);
   }
}

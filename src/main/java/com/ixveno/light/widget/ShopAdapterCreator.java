/*
 * Shared zero-argument Kotlin function object whose invoke constructs a new ShopAdapter on every
 * call. INSTANCE holds no state, so one instance serves every caller.
 */
package com.ixveno.light.widget;

import com.ixveno.light.adapter.ShopAdapter;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

final class ShopAdapterCreator extends Lambda<ShopAdapter> implements Function0<ShopAdapter> {
   public static final ShopAdapterCreator INSTANCE = new ShopAdapterCreator();

   @Override
   public final ShopAdapter invoke() {
      return new ShopAdapter();
   }

   ShopAdapterCreator() {
      super(0);
   }
}

/*
 * Stateless zero-argument Kotlin function object that builds a new ShopAdapter each time it is
 * invoked. The single INSTANCE can therefore be reused by every caller.
 */
package com.ixveno.light.widget;

import com.ixveno.light.adapter.ShopAdapter;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

final class ShopAdapterFactory extends Lambda<ShopAdapter> implements Function0<ShopAdapter> {
   public static final ShopAdapterFactory INSTANCE = new ShopAdapterFactory();

   @Override
   public final ShopAdapter invoke() {
      return new ShopAdapter();
   }

   ShopAdapterFactory() {
      super(0);
   }
}

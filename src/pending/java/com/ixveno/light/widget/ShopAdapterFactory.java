package com.ixveno.light.widget;

import com.ixveno.light.adapter.ShopAdapter;

import d.f.a.Function0;
import d.f.b.Lambda;

/**
 * A zero-argument function that returns a new ShopAdapter on every call. INSTANCE is shared.
 */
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

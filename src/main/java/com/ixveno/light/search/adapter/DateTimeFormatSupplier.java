/*
 * Supplies a new second-precision "yyyy-MM-dd HH:mm:ss" formatter on every invoke through one
 * shared instance, so callers never share formatter state.
 */
package com.ixveno.light.search.adapter;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

import java.text.SimpleDateFormat;

final class DateTimeFormatSupplier extends Lambda<SimpleDateFormat> implements Function0<SimpleDateFormat> {
   public static final DateTimeFormatSupplier INSTANCE = new DateTimeFormatSupplier();

   @Override
   public final SimpleDateFormat invoke() {
      return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
   }

   DateTimeFormatSupplier() {
      // Arity 0 matches the no-argument Function0 contract.
      super(0);
   }
}

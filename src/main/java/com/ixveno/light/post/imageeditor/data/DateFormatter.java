/*
 * Supplies a month-day date format. Each call to the shared INSTANCE returns a new
 * SimpleDateFormat with the pattern MM月dd日 in the default locale, so callers never share a
 * formatter.
 */
package com.ixveno.light.post.imageeditor.data;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

import java.text.SimpleDateFormat;

final class DateFormatter extends Lambda<SimpleDateFormat> implements Function0<SimpleDateFormat> {
   public static final DateFormatter INSTANCE = new DateFormatter();

   DateFormatter() {
      super(0);
   }

   @Override
   public final SimpleDateFormat invoke() {
      return new SimpleDateFormat("MM月dd日");
   }
}

/*
 * Input filter that applies each edit to a copy of the field's text and accepts the edit only if
 * the whole result matches a decimal-number pattern built from the digit limits.
 */
package com.ixveno.lightlibrary.widget;

import android.text.InputFilter;
import android.text.Spanned;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;
import kotlin.text.Regex;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class DecimalInputFilter implements InputFilter {
   @NotNull
   private final Regex regex;
   @NotNull
   private final String patternString;


   @NotNull
   public final Regex getRegex() {
      return this.regex;
   }

   @Nullable
   public CharSequence filter(@Nullable CharSequence source, int start, int end, @Nullable Spanned dest, int dstart, int dend) {
      CharSequence inserted = new StringBuilder(String.valueOf(source));
      StringBuilder result = (new StringBuilder(String.valueOf(dest))).replace(dstart, dend, inserted.toString());
      Intrinsics.checkExpressionValueIsNotNull(result, "result");
      // A rejected edit becomes empty text, so insertions are dropped while deletions still take
      // effect, since removing a span already has an empty replacement.
      return !this.regex.matches(result) ? "" : inserted;
   }

   public DecimalInputFilter(int maxIntegerDigits, int maxDecimalDigits) {
      super();
      // Accepts 0, a nonzero digit plus up to maxIntegerDigits more digits, and either of those
      // followed by a dot and up to maxDecimalDigits digits; with 6 and 2, 1234567.12 and 0. pass
      // but 12.345 and 01 fail.
      this.patternString = "^(([1-9][0-9]{0," + maxIntegerDigits + "})|(([0]\\.\\d{0," + maxDecimalDigits + "}|[1-9][0-9]{0," + maxIntegerDigits + "}\\.\\d{0," + maxDecimalDigits + "}))|0)$";
      this.regex = new Regex(this.patternString);
   }

   // Default-argument constructor: bit 1 defaults the integer digits to 6, bit 2 the decimal digits to 2
   public DecimalInputFilter(int maxIntegerDigits, int maxDecimalDigits, int defaultsMask, DefaultConstructorMarker marker) {
      this((defaultsMask & 1) != 0 ? 6 : maxIntegerDigits, (defaultsMask & 2) != 0 ? 2 : maxDecimalDigits);
   }

   public DecimalInputFilter() {
      this(0, 0, 3, (DefaultConstructorMarker)null);
   }
}

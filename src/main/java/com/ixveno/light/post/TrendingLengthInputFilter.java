/*
 * Input filter that caps the trending text at 15 chars, counting only the text that remains
 * outside the replaced range.
 */
package com.ixveno.light.post;

import android.text.InputFilter;
import android.text.Spanned;

class TrendingLengthInputFilter implements InputFilter {
   final AddTrendingActivity addTrendingActivity;

   TrendingLengthInputFilter(AddTrendingActivity activity) {
      this.addTrendingActivity = activity;
   }

   @Override
   public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
      // Room left after the edit: 12 existing chars with nothing selected leaves 3, and replacing
      // a 4-char selection in a 15-char text leaves 4.
      int keep = 15 - (dest.length() - (dend - dstart));
      // With no room, it shows a toast and rejects the whole insert.
      if (keep <= 0) {
         this.addTrendingActivity.showToast("超过字数限制啦", false);
         return "";
      } else if (keep >= end - start) {
         // Returning null keeps the source unchanged when it fits.
         return null;
      } else {
         // Partial keep: with room 3, a 5-char paste keeps its first 3. If the last kept char is a
         // high surrogate it is dropped too, and the result is empty when nothing remains.
         keep += start;
         // Avoid cutting a surrogate pair in half
         return Character.isHighSurrogate(source.charAt(keep - 1)) && --keep == start ? "" : source.subSequence(start, keep);
      }
   }
}

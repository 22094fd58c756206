/*
 * Rejects any edit that would leave the field holding something other than a plain non-negative
 * decimal with bounded integer and fraction digits. The constructor builds the regex once from the
 * two limits. filter splices each proposed edit into the current text and tests the whole result
 * against that regex.
 */
package com.ixveno.light.im;

import android.text.InputFilter;
import android.text.Spanned;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;
import kotlin.text.Regex;

public final class DecimalInputFilter implements InputFilter {
    private final String pattern;
    private final Regex regex;

    /**
     * The candidate text is dest with dstart..dend replaced by source start..end. Returning "" drops the
     * edit, and returning the source keeps it.
     */
    public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
        StringBuilder result = new StringBuilder((CharSequence)String.valueOf(dest));
        CharSequence inserted = new StringBuilder((CharSequence)String.valueOf(source));
        result = result.replace(dstart, dend, String.valueOf(source.subSequence(start, end)));
        Intrinsics.checkExpressionValueIsNotNull(result, "result");
        CharSequence filtered;
        // With the defaults, "12.3" and "0." pass, but "012" and "1.234" match no branch, so the
        // edit is dropped.
        if (!this.regex.matches(result)) {
            filtered = "";
        } else {
            filtered = inserted;
        }

        return filtered;
    }

    public final Regex getRegex() {
        return this.regex;
    }

    public DecimalInputFilter(int integerDigits, int decimalDigits) {
        // A nonzero digit may be followed by up to integerDigits more digits. A lone 0 may only
        // stand alone or be followed by a decimal point.
        this.pattern = "^(([1-9][0-9]{0," + integerDigits + "})|(([0]\\.\\d{0," + decimalDigits + "}|[1-9][0-9]{0," + integerDigits + "}\\.\\d{0," + decimalDigits + "}))|0)$";
        this.regex = new Regex(this.pattern);
    }

    // 默认参数构造方法，整数位默认 6，小数位默认 2
    public DecimalInputFilter(int integerDigits, int decimalDigits, int mask, DefaultConstructorMarker marker) {
        // Each set mask bit replaces its argument: bit 1 replaces integerDigits and bit 2 replaces
        // decimalDigits.
        this((mask & 1) != 0 ? 6 : integerDigits, (mask & 2) != 0 ? 2 : decimalDigits);
    }

    public DecimalInputFilter() {
        // Mask 3 sets both bits, so both defaults apply.
        this(0, 0, 3, (DefaultConstructorMarker)null);
    }
}
